/*
 * Gives an Android animation a bouncing progress curve, 1 − e^(−t/amplitude)·cos(frequency·t),
 * worked out for each frame.
 */
package design.app.ui.animation;

import android.view.animation.Interpolator;

/** Damped oscillation: starts at 0, overshoots 1 and settles there; amplitude sets the damping. */
public class BounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t=0 both factors are 1, so the result is 0. With amplitude 0.2 and frequency 15 at
        // t=1, exp(−5)≈0.0067 and cos(15)≈−0.76, giving about 1.005.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
