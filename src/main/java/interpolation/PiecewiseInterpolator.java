/*
 * Maps progress in linear steps through evenly spaced samples, so n samples make n − 1 segments,
 * each segmentLength wide.
 */
package interpolation;

import app.compat.MiscHelpers;

import android.view.animation.Interpolator;

import androidx.compose.foundation.layout.SharedHelpers;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float segmentLength;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Example: five samples give segmentLength 0.25.
        this.segmentLength = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float progress) {
        float[] divisionInput = values;
        float subProgress;

        // The ends return exactly 1 and 0, not the last and first samples.
        if (progress >= 1.0f) {
            return 1.0f;
        } else if (progress <= 0.0f) {
            return 0.0f;
        } else {
            // Example with five samples: progress 0.6 gives index min(2, 3) = 2. The clamp keeps
            // index + 1 inside the array.
            int index = Math.min((int) ((float) (divisionInput.length - 1) * progress), divisionInput.length - 2);
            // t comes from SharedHelpers.a given the index, the segment width and the progress. It
            // is then passed to scaleAndOffset together with the samples at index and index + 1.
            float t = SharedHelpers.a(index, this.segmentLength, progress, this.segmentLength);
            subProgress = MiscHelpers.scaleAndOffset(divisionInput[1 + index], divisionInput[index], t, divisionInput[index]);
            return subProgress;
        }
    }

}
