/*
 * Gathers the news details from five text fields and records microphone audio, AMR-NB in a 3GP
 * file in the external cache folder, using one MediaRecorder that the record button switches on
 * and off. A non-null recorder means a recording is running. Submit does nothing while recording
 * or when no finished file exists; otherwise it requires a description and an email, then passes
 * an AudioEntity with the file path to UploadProgressSingleton. Pausing the screen ends any
 * running recording.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.selsadex.zb.usercontribution.AudioEntity;
import com.selsadex.zb.usercontribution.UploadProgressSingleton;

import java.io.File;

/**
 * Records a reader's audio news tip and sends it with the news details, like the video and photo
 * contribution screens.
 */
public class AudioRecordActivity extends Activity {

	private TextView newsTitle;
	private TextView newsDescription;
	private TextView name;
	private TextView contactNumber;
	private TextView contactEmail;
	private Button recordButton;
	/**
	 * Non-null only from a successful start until stop; the record and submit handlers both branch
	 * on it.
	 */
	private MediaRecorder recorder;
	/**
	 * Every recording is written to the same audio.3gp path, so only the latest one can be sent.
	 */
	private File audioFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.audio_record_activity);

		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});

		newsTitle = (TextView) findViewById(R.id.newsTitle);
		newsDescription = (TextView) findViewById(R.id.newsDescription);
		name = (TextView) findViewById(R.id.name);
		contactNumber = (TextView) findViewById(R.id.contactNumber);
		contactEmail = (TextView) findViewById(R.id.contactEmail);

		recordButton = (Button) findViewById(R.id.recordButton);
		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recorder == null)
					startRecording();
				else
					stopRecording();
			}
		});

		Button submitAudio = (Button) findViewById(R.id.submitAudio);
		submitAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent until a recording has finished.
				if (recorder != null || audioFile == null || !audioFile.exists())
					return;
				// Checks the description first, then the email, so at most one toast shows per
				// touch; title, name and number may stay empty.
				if (newsDescription.getText().length() < 1) {
					Toast.makeText(AudioRecordActivity.this,
							getResources().getString(R.string.please_enter_news_description), Toast.LENGTH_LONG).show();
				} else if (contactEmail.getText().length() < 1) {
					Toast.makeText(AudioRecordActivity.this,
							getResources().getString(R.string.please_enter_email_address), Toast.LENGTH_LONG).show();
				} else {
					AudioEntity audioEntity = new AudioEntity(newsTitle.getText().toString(),
							newsDescription.getText().toString(), name.getText().toString(),
							contactNumber.getText().toString(), contactEmail.getText().toString(),
							audioFile.getAbsolutePath());
					UploadProgressSingleton.getInstance().uploadAudio(audioEntity, AudioRecordActivity.this);
				}
			}
		});
	}

	private void startRecording() {
		audioFile = new File(getExternalCacheDir(), "audio.3gp");
		recorder = new MediaRecorder();
		// MediaRecorder needs this order: source, output format, encoder, output file, prepare,
		// start. Setting them out of order throws IllegalStateException.
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(audioFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recordButton.setText(R.string.stop_recording);
		} catch (Exception e) {
			// On any failure the partly set up recorder is released and cleared, so the next touch
			// starts a fresh attempt.
			recorder.release();
			recorder = null;
			Toast.makeText(this, getResources().getString(R.string.audio_submission_error), Toast.LENGTH_LONG).show();
		}
	}

	private void stopRecording() {
		try {
			// stop() throws RuntimeException when no valid audio was captured, for example when
			// stopped right after starting. The file is then deleted, so submit will ignore it.
			recorder.stop();
		} catch (RuntimeException e) {
			audioFile.delete();
		}
		// Released on both paths, which frees the recorder and sets the button back to start.
		recorder.release();
		recorder = null;
		recordButton.setText(R.string.start_recording);
	}

	@Override
	protected void onPause() {
		// Stops an unfinished recording when the screen leaves the foreground, so the recorder is
		// not left running in the background.
		if (recorder != null)
			stopRecording();
		super.onPause();
	}
}
