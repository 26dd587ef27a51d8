/*
 * One Parcelable.Creator serving seventeen types, chosen by kind 0 to 15, with the default
 * covering FileDownloadTaskAtom. createFromParcel and newArray must map each kind to the same
 * type, so adding or renumbering a type means editing both switches together. Each case reads
 * fields in exactly the order the matching writer stored them, because a Parcel carries no field
 * names.
 */
package parcel;

import android.app.PendingIntent;
import android.media.MediaDescription;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.media2.common.ParcelImplListSlice;
import androidx.versionedparcelable.ParcelImpl;

import com.huawei.hms.core.aidl.DataBuffer;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.PermissionInfo;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadTaskAtom;
import com.rd.draw.data.PositionSavedState;

public final class ParcelCreator implements Parcelable.Creator {
	public final int kind;

	public ParcelCreator(int type) {
		kind = type;
	}

	@Override
	public final Object createFromParcel(Parcel p) {
		switch(kind) {
			case 0:
				// The constructor receives the parcel first, then three ints are read into a, b
				// and c in that order.
				PositionSavedState positionSavedState = new PositionSavedState(p);
				positionSavedState.a = p.readInt();
				positionSavedState.b = p.readInt();
				positionSavedState.c = p.readInt();
				return positionSavedState;
			case 1:
				// The parcel holds a platform MediaDescription, which its own CREATOR reads before
				// it is converted into the compat type.
				return MediaDescriptionCompat.fromMediaDescription(
	                    MediaDescription.CREATOR.createFromParcel(p));
			case 2:
				return new MediaMetadataCompat(p);
			case 3:
				// The rating style int is read before the float value, matching RatingCompat's
				// constructor order.
				return new RatingCompat(p.readInt(), p.readFloat());
			case 4:
				return new ParcelableVolumeInfo(p);
			case 5:
				return new PlaybackStateCompat(p);
			case 6:
				return new ActivityResult(p);
			case 7:
				return new ParcelImplListSlice(p);
			case 8:
				return new ParcelImpl(p);
			case 9:
				// The assignments to header, a and b before the reads are all overwritten. The
				// reads come in a fixed order: an int, a string, then two bundles loaded with
				// Bundle's class loader.
				DataBuffer buffer = new DataBuffer(0);
				buffer.header = null;
				buffer.a = 1;
				buffer.b = null;
				buffer.a = p.readInt();
				buffer.URI = p.readString();
				buffer.header = p.readBundle(Bundle.class.getClassLoader());
				buffer.b = p.readBundle(Bundle.class.getClassLoader());
				return buffer;
			case 10:
				// The order is code, message, then a PendingIntent that may be absent and is then
				// read as null.
				return new Status(p.readInt(), p.readString(),
                        PendingIntent.readPendingIntentOrNullFromParcel(p));
			case 11:
				return new PermissionInfo(p);
			case 12:
				return new Scope(p);
			case 13:
				return new ResultReceiver(p);
			case 14:
				return new FileDownloadHeader(p);
			case 15:
				return new FileDownloadModel(p);
			// Any kind outside 0 to 15, including a negative one, decodes as FileDownloadTaskAtom.
			default:
				return new FileDownloadTaskAtom(p);
		}
	}
	
	@Override
	public final Object[] newArray(int size) {
		switch(kind) {
			case 0:
				return new PositionSavedState[size];
			case 1:
				return new MediaDescriptionCompat[size];
			case 2:
				return new MediaMetadataCompat[size];
			case 3:
				return new RatingCompat[size];
			case 4:
				return new ParcelableVolumeInfo[size];
			case 5:
				return new PlaybackStateCompat[size];
			case 6:
				return new ActivityResult[size];
			case 7:
				return new ParcelImplListSlice[size];
			case 8:
				return new ParcelImpl[size];
			case 9:
				return new DataBuffer[size];
			case 10:
				return new Status[size];
			case 11:
				return new PermissionInfo[size];
			case 12:
				return new Scope[size];
			case 13:
				return new ResultReceiver[size];
			case 14:
				return new FileDownloadHeader[size];
			case 15:
				return new FileDownloadModel[size];
			default:
				return new FileDownloadTaskAtom[size];
		}
	}
	
}
