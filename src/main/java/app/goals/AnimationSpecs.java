/*
 * Builds seven b0.a_2 instances once, at class initialization. Each takes a fixed integer, one of
 * HomePreviews.preview1 to preview7 in matching order, and false, and the results are exposed as
 * lambda1 to lambda7. Since the static initializer creates them, every reader shares the same
 * seven instances. The HomePreviews values must already exist when this class initializes.
 */
package app.goals;

public abstract class AnimationSpecs {
    public static final b0.a_2 lambda1;
    public static final b0.a_2 lambda2;
    public static final b0.a_2 lambda3;
    public static final b0.a_2 lambda4;
    public static final b0.a_2 lambda5;
    public static final b0.a_2 lambda6;
    public static final b0.a_2 lambda7;

    static {
        HomePreviews homePreviews = HomePreviews.preview1;
        lambda1 = new b0.a_2(-836986871, homePreviews, false);
        HomePreviews homePreviews2 = HomePreviews.preview2;
        lambda2 = new b0.a_2(488020598, homePreviews2, false);
        HomePreviews homePreviews3 = HomePreviews.preview3;
        lambda3 = new b0.a_2(-330183909, homePreviews3, false);
        HomePreviews homePreviews4 = HomePreviews.preview4;
        lambda4 = new b0.a_2(166366606, homePreviews4, false);
        HomePreviews homePreviews5 = HomePreviews.preview5;
        lambda5 = new b0.a_2(-1628366331, homePreviews5, false);
        HomePreviews homePreviews6 = HomePreviews.preview6;
        lambda6 = new b0.a_2(-2087001850, homePreviews6, false);
        HomePreviews homePreviews7 = HomePreviews.preview7;
        lambda7 = new b0.a_2(2011312765, homePreviews7, false);
    }
}
