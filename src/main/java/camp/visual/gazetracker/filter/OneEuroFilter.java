package camp.visual.gazetracker.filter;

/**
 * The 1€ filter (Casiez, Roussel and Vogel, CHI 2012): a low-pass filter whose cutoff rises with
 * the signal's speed. Timestamps are in milliseconds; the rate starts at samplingRate and is then
 * taken from the time since the previous sample.
 */
public class OneEuroFilter {

    private static final float MIN_CUTOFF = 1.0f;
    private static final float BETA = 0.007f;
    private static final float D_CUTOFF = 1.0f;

    private final float samplingRate;
    private boolean hasLast;
    private long lastTimeStamp;
    private float lastValue;
    private float lastSpeed;

    public OneEuroFilter(float samplingRate) {
        this.samplingRate = samplingRate;
    }

    /**
     * Throws IllegalArgumentException, leaving the state as it was, when the rate is not above
     * zero or not finite: a samplingRate of zero or less, or a timestamp not later than the last.
     */
    public float filter(float value, long timeStamp) {
        // Rate in hertz from the millisecond gap: 33 ms gives about 30.3; a zero gap gives
        // infinity, a negative one a negative rate.
        float rate = hasLast ? 1000.0f / (timeStamp - lastTimeStamp) : samplingRate;
        // Written negated so NaN is rejected too; no field has changed yet.
        if (!(rate > 0) || Float.isInfinite(rate)) {
            throw new IllegalArgumentException("rate must be above zero and finite: " + rate);
        }
        if (hasLast) {
            float speed = (value - lastValue) * rate;
            lastSpeed += alpha(rate, D_CUTOFF) * (speed - lastSpeed);
            float cutoff = MIN_CUTOFF + BETA * Math.abs(lastSpeed);
            value = lastValue + alpha(rate, cutoff) * (value - lastValue);
        }
        hasLast = true;
        lastTimeStamp = timeStamp;
        lastValue = value;
        return value;
    }

    /**
     * At 30 Hz and cutoff 1, tau is 0.159 s and alpha about 0.173.
     */
    private static float alpha(float rate, float cutoff) {
        float tau = (float) (1.0 / (2 * Math.PI * cutoff));
        float te = 1.0f / rate;
        return 1.0f / (1.0f + tau / te);
    }
}
