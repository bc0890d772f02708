/*
 * Fixed resource ids for four slide animations, in and out in each horizontal direction; each must
 * equal the id of the packaged resource.
 */
package com.c.a.res;

public final class AnimRes {
    public static final int pelteto_slide_from_left_to_right_in = 0x7f040000;
    public static final int pelteto_slide_from_left_to_right_out = 0x7f040001;
    public static final int pelteto_slide_from_right_to_left_in = 0x7f040002;
    public static final int pelteto_slide_from_right_to_left_out = 0x7f040003;
}
