/*
 * Converts colour spaces both ways between n0.c_2 and android.graphics.ColorSpace. a maps each
 * listed n0.d_2 constant to its named platform space and builds a ColorSpace.Rgb from an n0.q_2. b
 * first compares the platform id with values returned by i_2 and x_2, then copies any other Rgb
 * space field by field into an n0.q_2. Anything neither method recognises falls back to sRGB in a
 * and to n0.d_2.c in b, and a maps n0.d_2.c back to sRGB.
 */
package m0

import android.graphics.ColorSpace

object A_2 {
    @JvmStatic
    fun a(colorSpace: n0.c_2): ColorSpace {
        // The equality checks come before the type check, so a value equal to a listed constant
        // never reaches the n0.q_2 branch.
        when {
            colorSpace == n0.d_2.c -> return ColorSpace.get(ColorSpace.Named.SRGB)
            colorSpace == n0.d_2.o -> return ColorSpace.get(ColorSpace.Named.ACES)
            colorSpace == n0.d_2.p -> return ColorSpace.get(ColorSpace.Named.ACESCG)
            colorSpace == n0.d_2.m -> return ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            colorSpace == n0.d_2.h -> return ColorSpace.get(ColorSpace.Named.BT2020)
            colorSpace == n0.d_2.g -> return ColorSpace.get(ColorSpace.Named.BT709)
            colorSpace == n0.d_2.r -> return ColorSpace.get(ColorSpace.Named.CIE_LAB)
            colorSpace == n0.d_2.q -> return ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            colorSpace == n0.d_2.i -> return ColorSpace.get(ColorSpace.Named.DCI_P3)
            colorSpace == n0.d_2.j_2 -> return ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            colorSpace == n0.d_2.e -> return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            colorSpace == n0.d_2.f -> return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            colorSpace == n0.d_2.d -> return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            colorSpace == n0.d_2.k -> return ColorSpace.get(ColorSpace.Named.NTSC_1953)
            colorSpace == n0.d_2.n -> return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            colorSpace == n0.d_2.l -> return ColorSpace.get(ColorSpace.Named.SMPTE_C)

            colorSpace is n0.q_2 -> {
                val whitePoint = colorSpace.d.a()
                // The fields are shifted by one. The object's b through g fill the platform a
                // through f, and its a fills the platform g. That is the same order b reverses
                // when it builds n0.r_2 from it.g, it.a and the rest.
                val transferParameters = colorSpace.g?.run {
                    ColorSpace.Rgb.TransferParameters(b, c, d, e, f, g, a)
                }
                return when (transferParameters) {
                    // With no parametric transfer, the function-based constructor is used. The y_2
                    // results from l and o fill the transfer-function slots, and e and f give the
                    // minimum and maximum component values.
                    null -> ColorSpace.Rgb(
                        colorSpace.a,
                        colorSpace.h,
                        whitePoint,
                        y_2(colorSpace.l, 0),
                        y_2(colorSpace.o, 1),
                        colorSpace.e,
                        colorSpace.f
                    )
                    else -> ColorSpace.Rgb(colorSpace.a, colorSpace.h, whitePoint, transferParameters)
                }
            }

            else -> return ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    @JvmStatic
    fun b(space: ColorSpace): n0.c_2 {
        // Predefined platform spaces are matched by id first
        when (space.id) {
            i_2.x() -> return n0.d_2.c
            x_2.c() -> return n0.d_2.o
            x_2.s() -> return n0.d_2.p
            x_2.v() -> return n0.d_2.m
            i_2.t() -> return n0.d_2.h
            x_2.n() -> return n0.d_2.g
            x_2.y() -> return n0.d_2.r
            x_2.A() -> return n0.d_2.q
            x_2.C() -> return n0.d_2.i
            i_2.b() -> return n0.d_2.j_2
            i_2.m() -> return n0.d_2.e
            i_2.p() -> return n0.d_2.f
            i_2.r() -> return n0.d_2.d
            i_2.v() -> return n0.d_2.k
            i_2.z() -> return n0.d_2.n
            i_2.B() -> return n0.d_2.l
        }
        // Non-RGB spaces whose id matched nothing above, for example a custom Lab space, come back
        // as n0.d_2.c.
        when (space) {
            is ColorSpace.Rgb -> {
                val transferParameters = space.transferParameters
                // A three-component white point is XYZ and is reduced to xy chromaticity by
                // dividing by the sum. For example, D65 (0.9505, 1.0, 1.089) sums to 3.0395 and
                // gives x 0.3127, y 0.3290. Any other size is taken as xy already.
                val whitePoint = space.whitePoint.takeIf { component ->
                    component.size == 3
                }?.let { component ->
                    n0.s_2(
                        component[0] / (component[0] + component[1] + component[2]),
                        component[1] / (component[0] + component[1] + component[2])
                    )
                } ?: n0.s_2(space.whitePoint[0], space.whitePoint[1])
                // Spaces built from arbitrary functions report null transfer parameters, and that
                // null is passed through unchanged.
                val transferParameters1 = transferParameters?.let {
                    n0.r_2(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                }

                return n0.q_2(
                    space.name,
                    space.primaries,
                    whitePoint,
                    space.transform,
                    z_2(space, 0),
                    z_2(space, 1),
                    x_2.b(space),
                    x_2.m(space),
                    transferParameters1,
                    space.id
                )
            }

            else -> return n0.d_2.c
        }
    }
}
