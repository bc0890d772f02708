package app;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * <p>Implements {@link BitmapReference} and stuffs some local references so that we can pass references to bitmaps via intents on Android. Do not store bitmaps infinitely this way; for completing an operation, this works very well.
 * <p>
 * Only the {@link #referenceKey} is written to the parcel, so the reference to our bitmap is passed instead of its actual contents.
 */
public class ParcelableBitmapReferenceImpl implements Parcelable, BitmapReference {

	/**
	 * <p>
	 * Globally referenced bitmaps of {@link ParcelableBitmapReferenceImpl}.
	 * <p>
	 * Be careful of this; it's in the format key:bitmap.
	 */
	private static SparseArray<Bitmap> references = new SparseArray<Bitmap>();

	// A static counter for generating unique keys.
	private static int serial = 0;

	// The key for looking up our bitmap reference in references.
	private int referenceKey;

	/**
	 * <p>Assigns a new unique referenceKey.
	 */
	public ParcelableBitmapReferenceImpl() {
		// Keys start at 1 and increase per instance; no wraparound handling is done.
		referenceKey = ++serial;
	}

	@Override
	public Bitmap getBitmap(final boolean consume) {
		// Returns null if no bitmap was put under this key or it was already consumed.
		Bitmap result = references.get(referenceKey);
		// Consuming drops the static entry, so later reads under the same key, including from
		// parcelled copies, return null.
		if (consume) {
			references.remove(referenceKey);
		}
		return result;
	}

	@Override
	public void putBitmap(final Bitmap bitmap) {
		// Replaces any bitmap already stored under this key; the entry stays until some caller
		// reads with consume set.
		references.put(referenceKey, bitmap);
	}

	public static final Parcelable.Creator<ParcelableBitmapReferenceImpl> CREATOR = new Parcelable.Creator<ParcelableBitmapReferenceImpl>() {

		@Override
		public ParcelableBitmapReferenceImpl createFromParcel(final Parcel parcel) {
			return new ParcelableBitmapReferenceImpl(parcel);
		}

		@Override
		public ParcelableBitmapReferenceImpl[] newArray(final int size) {
			return new ParcelableBitmapReferenceImpl[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Restores only the key, so the copy resolves to a bitmap only within the process that holds
	 * the static map.
	 */
	ParcelableBitmapReferenceImpl(final Parcel parcel) {
		referenceKey = parcel.readInt();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(referenceKey);
	}
}
