/*
 * Wraps the stream that MultipartEntity writes its body to. Every byte that passes is counted, and
 * the running total is reported to the listener after each write.
 */
package com.selsadex.zb.usercontribution;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart upload body that tells its listener how many bytes have been written so far.
 */
public class CustomMultiPartEntity extends MultipartEntity {

	public interface ProgressListener {
		void transferred(long num);
	}

	private final ProgressListener listener;

	public CustomMultiPartEntity(ProgressListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// A fresh wrapper is made on each call, so every writeTo counts from 0 again; the listener
		// must be set, since each write calls it.
		super.writeTo(new FilterOutputStream(outstream) {
			private long transferred = 0;

			// FilterOutputStream alone would pass an array on one byte at a time; writing to out
			// directly keeps blocks whole and reports once per block.
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				transferred += len;
				listener.transferred(transferred);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				transferred++;
				listener.transferred(transferred);
			}
		});
	}
}
