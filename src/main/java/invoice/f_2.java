/*
 * Holds eight immutable SMS counters and times, with value equality, hashing and a readable
 * string. The constructor takes a presence bit mask first and builds only when all eight bits are
 * set; Companion d_2 supplies e_2.a as serializer.
 */
package invoice;

@Ka.e_2
public final class f_2 {

    public static final d_2 Companion = new d_2();
    // smsRequestAttemptsMaxNumber
    public final int a;
    // smsCodeEnterAttemptsNumber
    public final int b;
    // smsRequestInterval
    public final int c;
    // smsCodeLength
    public final int d;
    // smsSentTime
    public final long e;
    // smsCodeExpiredTime
    public final int f;
    // codeEnterAttemptsMaxNumber
    public final int g;
    // sentSmsNumber
    public final int h;

    // seenFields is the bit mask of properties present in the input; all eight are required.
    public f_2(int seenFields, int smsRequestAttemptsMaxNumber, int smsCodeEnterAttemptsNumber, int smsRequestInterval, int smsCodeLength, long smsSentTime, int smsCodeExpiredTime, int codeEnterAttemptsMaxNumber, int sentSmsNumber) {
        // 255 is the low eight bits; e.g. seenFields 127 gives 127 & 255 = 127, not 255, so
        // construction stops; bits above the eighth are ignored.
        if (255 != (seenFields & 255)) {
            // Receives the seen and required masks plus e_2.b; should it return, throw null still
            // ends construction with a NullPointerException.
            Oa.a0_2.h(seenFields, 255, e_2.b);
            throw null;
        }
        this.a = smsRequestAttemptsMaxNumber;
        this.b = smsCodeEnterAttemptsNumber;
        this.c = smsRequestInterval;
        this.d = smsCodeLength;
        this.e = smsSentTime;
        this.f = smsCodeExpiredTime;
        this.g = codeEnterAttemptsMaxNumber;
        this.h = sentSmsNumber;
    }

    /**
     * Compares all eight fields with ==, the long e included, returning false at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof f_2)) {
            return false;
        }
        f_2 extraParams = (f_2) object;
        if (this.a != extraParams.a) {
            return false;
        }
        if (this.b != extraParams.b) {
            return false;
        }
        if (this.c != extraParams.c) {
            return false;
        }
        if (this.d != extraParams.d) {
            return false;
        }
        if (this.e != extraParams.e) {
            return false;
        }
        if (this.f != extraParams.f) {
            return false;
        }
        if (this.g != extraParams.g) {
            return false;
        }
        return this.h == extraParams.h;
    }

    @Override
    public final int hashCode() {
        // Folds fields in order a to h, starting from a's hash times 31; b, c, d, f, g go through
        // glide d_2.i, e through A0_2.j with 31, and h's hash is added last.
        int hashCode = Integer.hashCode(this.a);
        int hashCode2 = com.bumptech.glide.d_2.i(this.c, com.bumptech.glide.d_2.i(this.b, hashCode * 31));
        int hashCode3 = com.bumptech.glide.d_2.i(this.g, com.bumptech.glide.d_2.i(this.f, com.google.android.gms.internal.measurement.A0_2.j(com.bumptech.glide.d_2.i(this.d, hashCode2), 31, this.e)));
        return Integer.hashCode(this.h) + hashCode3;
    }

    /**
     * Names every field under ExtraParamsJson; the result of T.m_2.e, given sb, h and ')', is
     * returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtraParamsJson(smsRequestAttemptsMaxNumber=");
        sb.append(this.a);
        sb.append(", smsCodeEnterAttemptsNumber=");
        sb.append(this.b);
        sb.append(", smsRequestInterval=");
        sb.append(this.c);
        sb.append(", smsCodeLength=");
        sb.append(this.d);
        sb.append(", smsSentTime=");
        sb.append(this.e);
        sb.append(", smsCodeExpiredTime=");
        sb.append(this.f);
        sb.append(", codeEnterAttemptsMaxNumber=");
        sb.append(this.g);
        sb.append(", sentSmsNumber=");
        return T.m_2.e(sb, this.h, ')');
    }
}
