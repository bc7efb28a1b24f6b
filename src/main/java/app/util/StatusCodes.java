package app.util;

/**
 * Shared numeric and text status constants. Several names carry the same value, for example
 * CODE_2_P and CODE_2_d are both 2, and CODE_55_X and CODE_55_F are both 55, so comparisons by
 * value cannot tell them apart. The fields are not final, so any code can reassign them at
 * runtime.
 */
public class StatusCodes {
   public static String TEXT_1_L = "1";
    public static String TEXT_2_M = "2";
    public static String TEXT_6_N = "6";

    public static int CODE_1_O = 1;
    public static int CODE_2_P = 2;
    public static int CODE_6_Q = 6;
    public static int CODE_10_R = 10;
    public static int CODE_11_S = 11;
    public static int CODE_29_T = 29;
    public static int CODE_44_U = 44;
    public static int CODE_30_V = 30;
    public static int CODE_14_W = 14;
    public static int CODE_55_X = 55;
    public static int CODE_59_Y = 59;
    public static int CODE_61_Z = 61;
    public static int CODE_5_a = 5;
    public static int CODE_56_a0 = 56;
    public static int CODE_24_b = 24;
    public static int CODE_57_b0 = 57;
    public static int CODE_7_c = 7;
    public static int CODE_58_c0 = 58;
    public static int CODE_2_d = 2;
    public static int CODE_16_d0 = 16;
    public static int CODE_9_e = 9;
    public static int CODE_18_e0 = 18;
    public static int CODE_8_f = 8;
    public static int CODE_19_f0 = 19;
    public static int CODE_4_g = 4;
    public static int CODE_27_g0 = 27;
    public static int CODE_10_h = 10;
    public static int CODE_28_h0 = 28;
    public static int CODE_26_i = 26;
    public static int CODE_33_i0 = 33;
    public static int CODE_1_j = 1;
    public static int CODE_32_j0 = 32;
    public static int CODE_3_k = 3;
    public static int CODE_20_k0 = 20;
    public static int CODE_6_l = 6;
    public static int CODE_1_l0 = 1;
    public static int CODE_11_m = 11;
    public static int CODE_4_m0 = 4;
    public static int CODE_16_n = 16;
    public static int CODE_5_n0 = 5;
    public static int CODE_12_o = 12;
    public static int CODE_13_p = 13;
    public static int CODE_14_q = 14;
    public static int CODE_17_r = 17;
    public static int CODE_23_s = 23;
    public static int CODE_111_t = 111;
    public static int CODE_39_u = 39;
    public static int CODE_38_v = 38;
    public static int CODE_43_w = 43;
    public static int CODE_45_x = 45;
    public static int CODE_46_y = 46;
    public static int CODE_51_z = 51;
    public static int CODE_52_A =  52;
    public static int CODE_53_B =  53;
    public static int CODE_54_C =  54;
    public static int CODE_60_D =  60;
    public static int CODE_56_E =  56;
    public static int CODE_55_F =  55;
    /**
     * Text forms kept beside the ints for places that compare strings; they must stay in step with
     * the matching numeric values.
     */
    public static String TEXT_5_G =  "5";
    public static String TEXT_24_H =  "24";
    public static String TEXT_45_I =  "45";
    public static String TEXT_51_J =  "51";
    public static String TEXT_46_K =  "46";
}
