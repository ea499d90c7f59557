/*
 * Holds fixed tables of integer attribute identifiers, grouped into numbered sets, along with int
 * constants that give the position of one identifier inside one set. Nothing here computes
 * anything. An index constant is read against the array with the same set number, so
 * STYLEABLE_SET_13[STYLEABLE_SET_13_INDEX_1] yields 2130969225. The same identifier often sits in
 * several sets at different positions, so an index is only meaningful with its own array. The
 * arrays are built once, when the class is initialized, and every reader shares them; the index
 * constants are compile-time constants that the compiler copies into any code that uses them.
 */
package com.belretec.messenger.core;

/**
 * Styleable attribute sets and the positions of single attributes within them.
 * An index constant named after a set gives the position of an attribute in that set.
 */
public final class ResourceIds {
    /**
     * Twenty-nine identifiers in ascending order, with no index constants, so positions must be
     * counted by hand: 2130968951 is at position 12 and 2130969531 at position 26. Inserting or
     * removing a value shifts every later position, so any literal position taken from this array
     * would then read a different identifier.
     */
    public static final int[] STYLEABLE_SET_1 = {2130968645, 2130968652, 2130968653, 2130968856, 2130968857, 2130968858,
            2130968859, 2130968860, 2130968861, 2130968899, 2130968916, 2130968917, 2130968951, 2130969059, 2130969066,
            2130969072, 2130969073, 2130969077, 2130969096, 2130969117, 2130969250, 2130969353, 2130969402, 2130969410,
            2130969411, 2130969527, 2130969531, 2130969657, 2130969670};
    /**
     * Single-entry set whose only valid position is 0. The same identifier also opens
     * STYLEABLE_SET_40, STYLEABLE_SET_65 and STYLEABLE_SET_96, so those three agree with this set
     * at position 0 only.
     */
    public static final int[] STYLEABLE_SET_2 = {16842931};
    /**
     * Single-entry set; its identifier is also position 0 of STYLEABLE_SET_25 and position 11 of
     * STYLEABLE_SET_35.
     */
    public static final int[] STYLEABLE_SET_3 = {16843071};
    /**
     * Empty set of length 0. Any index into it throws ArrayIndexOutOfBoundsException, so no index
     * constant can be valid for it. new int[0] yields a real zero-length array, not null, so code
     * that reads its length or loops over it runs without a null check and simply does nothing.
     */
    public static final int[] STYLEABLE_SET_4 = new int[0];
    /**
     * Six entries, five of which also occur in STYLEABLE_SET_1 at other positions. For example,
     * 2130969531 is position 4 here but position 26 there, so an index counted in one of these
     * sets must not be used with the other.
     */
    public static final int[] STYLEABLE_SET_5 = {2130968645, 2130968652, 2130968793, 2130969059, 2130969531, 2130969670};
    public static final int[] STYLEABLE_SET_6 = {2130968973, 2130969102};
    /**
     * Eight entries. The first, 16842994, is also position 1 in both STYLEABLE_SET_121 and
     * STYLEABLE_SET_135.
     */
    public static final int[] STYLEABLE_SET_7 = {16842994, 2130968710, 2130968711, 2130969239, 2130969240, 2130969349,
            2130969476, 2130969480};
    /**
     * Holds exactly the same six values, in the same order, as STYLEABLE_SET_116, yet the two
     * initializers build two separate array objects. A write into one is not seen through the
     * other, and comparing the two references with == gives false.
     */
    public static final int[] STYLEABLE_SET_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second entry, 16843161, is the first entry of STYLEABLE_SET_10 and the only entry of
     * STYLEABLE_SET_117, so the same identifier is at position 1 here and at position 0 in those
     * two sets.
     */
    public static final int[] STYLEABLE_SET_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_SET_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries. The identifier 2130968951, which recurs across many sets, is at position 3
     * here.
     */
    public static final int[] STYLEABLE_SET_11 = {16842964, 16843919, 16844096, 2130968951, 2130968974, 2130969229,
            2130969230, 2130969517};
    public static final int[] STYLEABLE_SET_12 = {2130969511, 2130969512, 2130969514, 2130969515};
    /**
     * Three entries, each with its own index constant. Positions 0, 1 and 2 are all named, and
     * STYLEABLE_SET_13[STYLEABLE_SET_13_INDEX_2] reads the last entry, 2130969226.
     */
    public static final int[] STYLEABLE_SET_13 = {2130969224, 2130969225, 2130969226};
    public static final int STYLEABLE_SET_13_INDEX_0 = 0;
    public static final int STYLEABLE_SET_13_INDEX_1 = 1;
    /**
     * This is the highest valid position because the array holds three entries; a value of 3 would
     * point past the end and throw.
     */
    public static final int STYLEABLE_SET_13_INDEX_2 = 2;
    public static final int[] STYLEABLE_SET_14 = {16843033, 2130969502, 2130969655, 2130969656};
    public static final int[] STYLEABLE_SET_15 = {16843074, 2130969651, 2130969652, 2130969653};
    /**
     * Seven entries. The first, 16842804, also opens STYLEABLE_SET_17, STYLEABLE_SET_26,
     * STYLEABLE_SET_81, STYLEABLE_SET_126 and STYLEABLE_SET_128, so position 0 reads the same
     * identifier in all six arrays.
     */
    public static final int[] STYLEABLE_SET_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two entries with no index constants. 2130969038 is at position 16 here but at
     * position 12 in STYLEABLE_SET_123, and 2130969232 is at position 19 here but at position 2 in
     * STYLEABLE_SET_80 and STYLEABLE_SET_81.
     */
    public static final int[] STYLEABLE_SET_17 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643,
            2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130968940, 2130968955,
            2130969005, 2130969038, 2130969047, 2130969144, 2130969232, 2130969572, 2130969627};
    /**
     * A long set of 127 entries in ascending order, with no index constants. Its second entry,
     * 16842926, is also the first entry of STYLEABLE_SET_86.
     */
    public static final int[] STYLEABLE_SET_18 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968685, 2130968703,
            2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714, 2130968740, 2130968750, 2130968806,
            2130968807, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968830, 2130968832, 2130968843,
            2130968871, 2130968913, 2130968914, 2130968915, 2130968922, 2130968927, 2130968944, 2130968945, 2130968948,
            2130968949, 2130968950, 2130969072, 2130969090, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969378,
            2130969379, 2130969380, 2130969401, 2130969403, 2130969418, 2130969420, 2130969421, 2130969422, 2130969449,
            2130969452, 2130969453, 2130969454, 2130969490, 2130969491, 2130969538, 2130969595, 2130969597, 2130969598,
            2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969615, 2130969616, 2130969672, 2130969673,
            2130969675, 2130969676, 2130969708, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727,
            2130969728, 2130969729, 2130969730, 2130969731};
    public static final int[] STYLEABLE_SET_19 = {2130968646, 2130968660, 2130968661, 2130968663, 2130968664,
            2130968665, 2130969074, 2130969075, 2130969298, 2130969359, 2130969706, 2130969707};
    public static final int[] STYLEABLE_SET_20 = {16843065, 2130969064, 2130969097, 2130969310, 2130969466,
            2130969468, 2130969684, 2130969687, 2130969689};
    /**
     * Its last three entries, 2130969371, 2130969373 and 2130969374, are positions 16 to 18 of
     * STYLEABLE_SET_23 and positions 3 to 5 of STYLEABLE_SET_57.
     */
    public static final int[] STYLEABLE_SET_21 = {2130968654, 2130968951, 2130968991, 2130968992, 2130968993,
            2130968994, 2130968995, 2130969067, 2130969352, 2130969371, 2130969373, 2130969374};
    public static final int[] STYLEABLE_SET_22 = {16843072, 2130969111};
    /**
     * Twenty-two entries; the index constants below cover positions 0 through 20. Positions 13 to
     * 19 hold the same seven values, in the same order, as the whole of STYLEABLE_SET_57. So
     * STYLEABLE_SET_23_INDEX_13 here and position 0 there read the same identifier, 2130969255.
     */
    public static final int[] STYLEABLE_SET_23 = {16843039, 16843040, 16843840, 2130968654, 2130968672, 2130968673,
            2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969053, 2130969255, 2130969256,
            2130969257, 2130969371, 2130969373, 2130969374, 2130969377, 2130969458, 2130969461};
    /**
     * Each constant equals the position it names, so STYLEABLE_SET_23[STYLEABLE_SET_23_INDEX_0]
     * reads 16843039. If the array is reordered, every constant after the change must be
     * renumbered along with it.
     */
    public static final int STYLEABLE_SET_23_INDEX_0 = 0;
    public static final int STYLEABLE_SET_23_INDEX_1 = 1;
    public static final int STYLEABLE_SET_23_INDEX_2 = 2;
    public static final int STYLEABLE_SET_23_INDEX_3 = 3;
    public static final int STYLEABLE_SET_23_INDEX_4 = 4;
    public static final int STYLEABLE_SET_23_INDEX_5 = 5;
    public static final int STYLEABLE_SET_23_INDEX_6 = 6;
    public static final int STYLEABLE_SET_23_INDEX_7 = 7;
    public static final int STYLEABLE_SET_23_INDEX_8 = 8;
    public static final int STYLEABLE_SET_23_INDEX_9 = 9;
    public static final int STYLEABLE_SET_23_INDEX_10 = 10;
    public static final int STYLEABLE_SET_23_INDEX_11 = 11;
    public static final int STYLEABLE_SET_23_INDEX_12 = 12;
    public static final int STYLEABLE_SET_23_INDEX_13 = 13;
    public static final int STYLEABLE_SET_23_INDEX_14 = 14;
    public static final int STYLEABLE_SET_23_INDEX_15 = 15;
    public static final int STYLEABLE_SET_23_INDEX_16 = 16;
    public static final int STYLEABLE_SET_23_INDEX_17 = 17;
    public static final int STYLEABLE_SET_23_INDEX_18 = 18;
    public static final int STYLEABLE_SET_23_INDEX_19 = 19;
    /**
     * Position 20 reads 2130969458, the next-to-last entry of the 22.
     */
    public static final int STYLEABLE_SET_23_INDEX_20 = 20;
    public static final int[] STYLEABLE_SET_24 = {2130968623};
    public static final int[] STYLEABLE_SET_25 = {16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721,
            2130968722, 2130968723, 2130968862, 2130968863, 2130968865, 2130968866, 2130968868};
    /**
     * This is the only index constant for the 13-entry STYLEABLE_SET_25. Counting 16843071 at 0,
     * 16843072 at 1 and 2130968717 at 2, position 3 reads 2130968718.
     */
    public static final int STYLEABLE_SET_25_INDEX_3 = 3;
    /**
     * Forty-two entries; the index constants cover positions 0 to 37 and 39 to 41. The first seven
     * are the smaller identifiers in ascending order, and the rest follow in ascending order, from
     * 2130968743 at position 7 to 2130969632 at position 41.
     */
    public static final int[] STYLEABLE_SET_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968743, 2130968744, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968755,
            2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968766, 2130968767, 2130968768,
            2130968770, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968965,
            2130969065, 2130969078, 2130969082, 2130969433, 2130969458, 2130969461, 2130969473, 2130969617,
            2130969632};
    public static final int STYLEABLE_SET_26_INDEX_0 = 0;
    public static final int STYLEABLE_SET_26_INDEX_1 = 1;
    public static final int STYLEABLE_SET_26_INDEX_2 = 2;
    public static final int STYLEABLE_SET_26_INDEX_3 = 3;
    public static final int STYLEABLE_SET_26_INDEX_4 = 4;
    public static final int STYLEABLE_SET_26_INDEX_5 = 5;
    public static final int STYLEABLE_SET_26_INDEX_6 = 6;
    public static final int STYLEABLE_SET_26_INDEX_7 = 7;
    public static final int STYLEABLE_SET_26_INDEX_8 = 8;
    public static final int STYLEABLE_SET_26_INDEX_9 = 9;
    public static final int STYLEABLE_SET_26_INDEX_10 = 10;
    public static final int STYLEABLE_SET_26_INDEX_11 = 11;
    public static final int STYLEABLE_SET_26_INDEX_12 = 12;
    public static final int STYLEABLE_SET_26_INDEX_13 = 13;
    public static final int STYLEABLE_SET_26_INDEX_14 = 14;
    public static final int STYLEABLE_SET_26_INDEX_15 = 15;
    public static final int STYLEABLE_SET_26_INDEX_16 = 16;
    public static final int STYLEABLE_SET_26_INDEX_17 = 17;
    public static final int STYLEABLE_SET_26_INDEX_18 = 18;
    public static final int STYLEABLE_SET_26_INDEX_19 = 19;
    public static final int STYLEABLE_SET_26_INDEX_20 = 20;
    public static final int STYLEABLE_SET_26_INDEX_21 = 21;
    public static final int STYLEABLE_SET_26_INDEX_22 = 22;
    public static final int STYLEABLE_SET_26_INDEX_23 = 23;
    public static final int STYLEABLE_SET_26_INDEX_24 = 24;
    public static final int STYLEABLE_SET_26_INDEX_25 = 25;
    public static final int STYLEABLE_SET_26_INDEX_26 = 26;
    public static final int STYLEABLE_SET_26_INDEX_27 = 27;
    public static final int STYLEABLE_SET_26_INDEX_28 = 28;
    public static final int STYLEABLE_SET_26_INDEX_29 = 29;
    public static final int STYLEABLE_SET_26_INDEX_30 = 30;
    public static final int STYLEABLE_SET_26_INDEX_31 = 31;
    public static final int STYLEABLE_SET_26_INDEX_32 = 32;
    public static final int STYLEABLE_SET_26_INDEX_33 = 33;
    public static final int STYLEABLE_SET_26_INDEX_34 = 34;
    public static final int STYLEABLE_SET_26_INDEX_35 = 35;
    public static final int STYLEABLE_SET_26_INDEX_36 = 36;
    public static final int STYLEABLE_SET_26_INDEX_37 = 37;
    /**
     * Position 39 reads 2130969473, and position 38 just before it holds 2130969461.
     */
    public static final int STYLEABLE_SET_26_INDEX_39 = 39;
    public static final int STYLEABLE_SET_26_INDEX_40 = 40;
    /**
     * This is the last valid position. The array has 42 entries, so index 41 reads its final
     * value, 2130969632, and 42 would throw.
     */
    public static final int STYLEABLE_SET_26_INDEX_41 = 41;
    /**
     * Seven entries, each with an index constant. 2130969455 is at position 4 and 2130969482 at
     * position 6 here, while in STYLEABLE_SET_72 they are at positions 1 and 2.
     */
    public static final int[] STYLEABLE_SET_27 = {2130968742, 2130968762, 2130968763, 2130968764, 2130969455,
            2130969481, 2130969482};
    public static final int STYLEABLE_SET_27_INDEX_0 = 0;
    public static final int STYLEABLE_SET_27_INDEX_1 = 1;
    public static final int STYLEABLE_SET_27_INDEX_2 = 2;
    public static final int STYLEABLE_SET_27_INDEX_3 = 3;
    public static final int STYLEABLE_SET_27_INDEX_4 = 4;
    public static final int STYLEABLE_SET_27_INDEX_5 = 5;
    public static final int STYLEABLE_SET_27_INDEX_6 = 6;
    public static final int[] STYLEABLE_SET_28 = {2130969098, 2130969100, 2130969101};
    public static final int[] STYLEABLE_SET_29 = {2130968782, 2130968785};
    public static final int STYLEABLE_SET_29_INDEX_0 = 0;
    public static final int STYLEABLE_SET_29_INDEX_1 = 1;
    /**
     * The entry at position 1, 2130969286, is the only entry of STYLEABLE_SET_102. So
     * STYLEABLE_SET_30_INDEX_1 and STYLEABLE_SET_102_INDEX_0 select the same identifier, but each
     * from its own array.
     */
    public static final int[] STYLEABLE_SET_30 = {2130968783, 2130969286, 2130969456};
    public static final int STYLEABLE_SET_30_INDEX_0 = 0;
    public static final int STYLEABLE_SET_30_INDEX_1 = 1;
    public static final int STYLEABLE_SET_30_INDEX_2 = 2;
    /**
     * Twenty-three entries with no index constants; 2130968976 to 2130968983 form an unbroken run
     * at positions 4 to 11.
     */
    public static final int[] STYLEABLE_SET_31 = {2130968797, 2130968798, 2130968799, 2130968869, 2130968976,
            2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968990, 2130969049,
            2130969302, 2130969444, 2130969446, 2130969518, 2130969657, 2130969659, 2130969660, 2130969667,
            2130969671};
    public static final int[] STYLEABLE_SET_32 = {2130969154, 2130969155};
    /**
     * The first entry, 16843173, is also position 0 of STYLEABLE_SET_55 and position 2 of
     * STYLEABLE_SET_93.
     */
    public static final int[] STYLEABLE_SET_33 = {16843173, 16843551, 16844359, 2130968624, 2130969140};
    public static final int[] STYLEABLE_SET_34 = {16843015, 2130968708, 2130968715, 2130968716};
    /**
     * A long set that opens with 16842948, the same identifier as position 0 of STYLEABLE_SET_36,
     * STYLEABLE_SET_38, STYLEABLE_SET_63 and STYLEABLE_SET_134. From 2130969156 on it runs through
     * 2130969201 with 2130969174 and 2130969197 both present, unlike STYLEABLE_SET_38.
     */
    public static final int[] STYLEABLE_SET_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968628, 2130968629, 2130968667, 2130968668, 2130968669, 2130968736, 2130968851, 2130968852,
            2130968931, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035,
            2130969036, 2130969055, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969217, 2130969228, 2130969343, 2130969344, 2130969386, 2130969393,
            2130969399, 2130969412, 2130969413, 2130969414, 2130969692, 2130969694, 2130969696, 2130969713};
    /**
     * Shares long runs with STYLEABLE_SET_35 and STYLEABLE_SET_38, but its leading identifiers
     * differ, so the same identifier falls at different positions in each. Any position counted in
     * one of these sets is not valid for the others.
     */
    public static final int[] STYLEABLE_SET_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968667,
            2130968668, 2130968669, 2130968736, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968848,
            2130968851, 2130968852, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969055, 2130969147, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969217, 2130969222, 2130969228};
    public static final int[] STYLEABLE_SET_37 = {2130968854, 2130969398};
    /**
     * In its run from 2130969156 this set skips 2130969174 and 2130969197, both of which
     * STYLEABLE_SET_35 holds. It also adds entries such as 16843189 and 2130968847 that
     * STYLEABLE_SET_35 lacks, so positions counted in one of the two sets do not carry over to the
     * other.
     */
    public static final int[] STYLEABLE_SET_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968667, 2130968668, 2130968669, 2130968736,
            2130968847, 2130968851, 2130968852, 2130968912, 2130968931, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969055, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969217, 2130969228, 2130969343, 2130969344,
            2130969386, 2130969393, 2130969399, 2130969414, 2130969694, 2130969696};
    public static final int[] STYLEABLE_SET_39 = {2130969139, 2130969516};
    /**
     * Seven entries, opening with the same 16842931 as STYLEABLE_SET_2.
     */
    public static final int[] STYLEABLE_SET_40 = {16842931, 2130969151, 2130969152, 2130969153, 2130969202,
            2130969215, 2130969216};
    public static final int[] STYLEABLE_SET_41 = {2130968636, 2130968893, 2130968894, 2130968895, 2130968896,
            2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130969308};
    public static final int[] STYLEABLE_SET_42 = {2130968634, 2130968635, 2130968666, 2130968805, 2130968936,
            2130969052, 2130969489, 2130969639};
    /**
     * Single entry, 2130968951. This identifier is at position 0 here, 12 in STYLEABLE_SET_1, 3 in
     * STYLEABLE_SET_11, 9 in STYLEABLE_SET_71 and 6 in STYLEABLE_SET_113, which shows why an index
     * is valid only with the array of its own set.
     */
    public static final int[] STYLEABLE_SET_43 = {2130968951};
    public static final int[] STYLEABLE_SET_44 = {2130968796, 2130968951, 2130968984, 2130969065, 2130969473,
            2130969477};
    /**
     * Two entries, and both positions are named below.
     */
    public static final int[] STYLEABLE_SET_45 = {2130968670, 2130968671};
    public static final int STYLEABLE_SET_45_INDEX_0 = 0;
    public static final int STYLEABLE_SET_45_INDEX_1 = 1;
    /**
     * Seventeen entries with no index constants. 2130968951 is at position 4, and the set ends
     * with 2130969461, 2130969473 and 2130969703.
     */
    public static final int[] STYLEABLE_SET_46 = {16842766, 2130968654, 2130968655, 2130968684, 2130968951,
            2130968965, 2130968996, 2130968997, 2130969065, 2130969076, 2130969300, 2130969408, 2130969433, 2130969458,
            2130969461, 2130969473, 2130969703};
    /**
     * Its single entry equals position 0 of STYLEABLE_SET_45. STYLEABLE_SET_47_INDEX_0 and
     * STYLEABLE_SET_45_INDEX_0 are both 0, and each reads 2130968670 from its own array.
     */
    public static final int[] STYLEABLE_SET_47 = {2130968670};
    public static final int STYLEABLE_SET_47_INDEX_0 = 0;
    public static final int[] STYLEABLE_SET_48 = {2130969128, 2130969233};
    public static final int STYLEABLE_SET_48_INDEX_0 = 0;
    public static final int STYLEABLE_SET_48_INDEX_1 = 1;
    /**
     * Seven consecutive identifiers, 2130969039 through 2130969045, so an entry's position is its
     * value minus 2130969039.
     */
    public static final int[] STYLEABLE_SET_49 = {2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
            2130969044, 2130969045};
    /**
     * Ten entries. 2130969047 at position 7 also appears in STYLEABLE_SET_17 at 17 and in
     * STYLEABLE_SET_123 at 13.
     */
    public static final int[] STYLEABLE_SET_50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969037,
            2130969046, 2130969047, 2130969048, 2130969701};
    /**
     * Three entries, each with an index constant, so positions 0 to 2 are all named.
     */
    public static final int[] STYLEABLE_SET_51 = {16843017, 16843264, 2130969050};
    public static final int STYLEABLE_SET_51_INDEX_0 = 0;
    public static final int STYLEABLE_SET_51_INDEX_1 = 1;
    public static final int STYLEABLE_SET_51_INDEX_2 = 2;
    public static final int[] STYLEABLE_SET_52 = {16842755, 16842960, 16842961};
    /**
     * Holds the first and last entries of STYLEABLE_SET_52. 16842961 is position 1 here and
     * position 2 there.
     */
    public static final int[] STYLEABLE_SET_53 = {16842755, 16842961};
    public static final int[] STYLEABLE_SET_54 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_SET_55 = {16843173, 16844052};
    public static final int[] STYLEABLE_SET_56 = {2130968626, 2130968681, 2130968702, 2130968870, 2130968890,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969369, 2130969435, 2130969436, 2130969437,
            2130969715};
    /**
     * Seven entries that match positions 13 to 19 of STYLEABLE_SET_23 one for one.
     */
    public static final int[] STYLEABLE_SET_57 = {2130969255, 2130969256, 2130969257, 2130969371, 2130969373,
            2130969374, 2130969377};
    public static final int[] STYLEABLE_SET_58 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968892, 2130969051, 2130969343, 2130969345,
            2130969692, 2130969694, 2130969696};
    /**
     * Twenty-one entries that match STYLEABLE_SET_61 up to position 15 and then differ. This set
     * ends 2130969717 to 2130969721, while that one ends 2130969716 to 2130969720, so 2130969717
     * is position 16 here and 17 there.
     */
    public static final int[] STYLEABLE_SET_59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968892, 2130969051, 2130969343, 2130969345, 2130969694,
            2130969696, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721};
    public static final int[] STYLEABLE_SET_60 = {2130968892, 2130968931, 2130969051, 2130969137, 2130969345,
            2130969386, 2130969388, 2130969389, 2130969390, 2130969391, 2130969483, 2130969694};
    /**
     * Twenty-one entries; see STYLEABLE_SET_59 for how the last five positions differ between the
     * two sets.
     */
    public static final int[] STYLEABLE_SET_61 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968892, 2130969051, 2130969343, 2130969345, 2130969694,
            2130969696, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720};
    public static final int[] STYLEABLE_SET_62 = {2130969051, 2130969345, 2130969346, 2130969347, 2130969361,
            2130969363, 2130969364, 2130969698, 2130969699, 2130969700, 2130969710, 2130969711, 2130969712};
    /**
     * Skips 2130969190 in its run from 2130969156, which STYLEABLE_SET_36 includes, so later
     * entries of that run sit one place earlier here than they would with it included.
     */
    public static final int[] STYLEABLE_SET_63 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968667, 2130968668, 2130968669, 2130968736, 2130968851, 2130968852,
            2130969055, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969217, 2130969228, 2130969299, 2130969304, 2130969309, 2130969313};
    public static final int[] STYLEABLE_SET_64 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968917,
            2130968925, 2130969305, 2130969472};
    public static final int[] STYLEABLE_SET_65 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_SET_66 = {2130969095, 2130969099};
    /**
     * Two entries. No index constant is named after this set, so positions 0 and 1 are its only
     * valid indexes.
     */
    public static final int[] STYLEABLE_ListPopupWindow = {16843436, 16843437};
    public static final int[] STYLEABLE_SET_68 = {2130968647, 2130968648, 2130968649, 2130968650};
    /**
     * Six consecutive identifiers, 2130969258 through 2130969263.
     */
    public static final int[] STYLEABLE_SET_69 = {2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263};
    /**
     * Three entries, each with an index constant.
     */
    public static final int[] STYLEABLE_SET_70 = {16843296, 2130969478, 2130969479};
    public static final int STYLEABLE_SET_70_INDEX_0 = 0;
    public static final int STYLEABLE_SET_70_INDEX_1 = 1;
    public static final int STYLEABLE_SET_70_INDEX_2 = 2;
    /**
     * Twenty-one entries; the constants cover positions 0 to 16, 19 and 20. Positions 1 to 4 hold
     * 16843191 through 16843194, the same values as positions 0 to 3 of STYLEABLE_SET_74.
     */
    public static final int[] STYLEABLE_SET_71 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968654, 2130968655, 2130968878, 2130968951, 2130969077, 2130969079, 2130969080, 2130969081, 2130969083,
            2130969084, 2130969433, 2130969458, 2130969461, 2130969519, 2130969520};
    public static final int STYLEABLE_SET_71_INDEX_0 = 0;
    public static final int STYLEABLE_SET_71_INDEX_1 = 1;
    public static final int STYLEABLE_SET_71_INDEX_2 = 2;
    public static final int STYLEABLE_SET_71_INDEX_3 = 3;
    public static final int STYLEABLE_SET_71_INDEX_4 = 4;
    public static final int STYLEABLE_SET_71_INDEX_5 = 5;
    public static final int STYLEABLE_SET_71_INDEX_6 = 6;
    public static final int STYLEABLE_SET_71_INDEX_7 = 7;
    public static final int STYLEABLE_SET_71_INDEX_8 = 8;
    public static final int STYLEABLE_SET_71_INDEX_9 = 9;
    public static final int STYLEABLE_SET_71_INDEX_10 = 10;
    public static final int STYLEABLE_SET_71_INDEX_11 = 11;
    public static final int STYLEABLE_SET_71_INDEX_12 = 12;
    public static final int STYLEABLE_SET_71_INDEX_13 = 13;
    public static final int STYLEABLE_SET_71_INDEX_14 = 14;
    public static final int STYLEABLE_SET_71_INDEX_15 = 15;
    public static final int STYLEABLE_SET_71_INDEX_16 = 16;
    /**
     * Position 19 reads 2130969519, after 2130969458 at 17 and 2130969461 at 18.
     */
    public static final int STYLEABLE_SET_71_INDEX_19 = 19;
    public static final int STYLEABLE_SET_71_INDEX_20 = 20;
    /**
     * Three entries, and its last two are shared with STYLEABLE_SET_27 at other positions.
     */
    public static final int[] STYLEABLE_SET_72 = {2130968741, 2130969455, 2130969482};
    public static final int STYLEABLE_SET_72_INDEX_0 = 0;
    public static final int STYLEABLE_SET_72_INDEX_1 = 1;
    public static final int STYLEABLE_SET_72_INDEX_2 = 2;
    /**
     * Ten entries; the constants name positions 1 to 4 and 6 to 9. Position 1 reads 2130968903,
     * and position 5 holds 2130969358.
     */
    public static final int[] STYLEABLE_SET_73 = {16843277, 2130968903, 2130968904, 2130968905, 2130968906,
            2130969358, 2130969419, 2130969732, 2130969733, 2130969734};
    public static final int STYLEABLE_SET_73_INDEX_1 = 1;
    public static final int STYLEABLE_SET_73_INDEX_2 = 2;
    public static final int STYLEABLE_SET_73_INDEX_3 = 3;
    public static final int STYLEABLE_SET_73_INDEX_4 = 4;
    public static final int STYLEABLE_SET_73_INDEX_6 = 6;
    public static final int STYLEABLE_SET_73_INDEX_7 = 7;
    public static final int STYLEABLE_SET_73_INDEX_8 = 8;
    public static final int STYLEABLE_SET_73_INDEX_9 = 9;
    /**
     * Ten entries, each with an index constant, so every position from 0 to 9 is named.
     */
    public static final int[] STYLEABLE_SET_74 = {16843191, 16843192, 16843193, 16843194, 2130969109, 2130969121,
            2130969122, 2130969129, 2130969130, 2130969134};
    public static final int STYLEABLE_SET_74_INDEX_0 = 0;
    public static final int STYLEABLE_SET_74_INDEX_1 = 1;
    public static final int STYLEABLE_SET_74_INDEX_2 = 2;
    public static final int STYLEABLE_SET_74_INDEX_3 = 3;
    public static final int STYLEABLE_SET_74_INDEX_4 = 4;
    public static final int STYLEABLE_SET_74_INDEX_5 = 5;
    public static final int STYLEABLE_SET_74_INDEX_6 = 6;
    public static final int STYLEABLE_SET_74_INDEX_7 = 7;
    public static final int STYLEABLE_SET_74_INDEX_8 = 8;
    public static final int STYLEABLE_SET_74_INDEX_9 = 9;
    /**
     * Thirteen entries; the constants cover positions 0 to 7, 11 and 12. Positions 11 and 12 hold
     * 2130969519 and 2130969520, which are also positions 19 and 20 of STYLEABLE_SET_71 and
     * positions 9 and 10 of STYLEABLE_SET_110.
     */
    public static final int[] STYLEABLE_SET_75 = {16843237, 2130968720, 2130968743, 2130968745, 2130968746,
            2130968747, 2130968748, 2130969433, 2130969458, 2130969461, 2130969513, 2130969519, 2130969520};
    public static final int STYLEABLE_SET_75_INDEX_0 = 0;
    public static final int STYLEABLE_SET_75_INDEX_1 = 1;
    public static final int STYLEABLE_SET_75_INDEX_2 = 2;
    public static final int STYLEABLE_SET_75_INDEX_3 = 3;
    public static final int STYLEABLE_SET_75_INDEX_4 = 4;
    public static final int STYLEABLE_SET_75_INDEX_5 = 5;
    public static final int STYLEABLE_SET_75_INDEX_6 = 6;
    public static final int STYLEABLE_SET_75_INDEX_7 = 7;
    /**
     * Position 11 reads 2130969519; positions 8 to 10 hold 2130969458, 2130969461 and 2130969513.
     */
    public static final int STYLEABLE_SET_75_INDEX_11 = 11;
    public static final int STYLEABLE_SET_75_INDEX_12 = 12;
    /**
     * Three entries. 2130969704 at position 2 is position 1 in STYLEABLE_SET_78 and the only entry
     * of STYLEABLE_SET_120.
     */
    public static final int[] STYLEABLE_SET_76 = {2130968715, 2130968735, 2130969704};
    public static final int STYLEABLE_SET_76_INDEX_0 = 0;
    public static final int STYLEABLE_SET_76_INDEX_1 = 1;
    public static final int STYLEABLE_SET_76_INDEX_2 = 2;
    public static final int[] STYLEABLE_SET_77 = {2130968918, 2130968923, 2130968924, 2130968926, 2130969145};
    public static final int[] STYLEABLE_SET_78 = {2130968715, 2130969704};
    public static final int STYLEABLE_SET_78_INDEX_0 = 0;
    public static final int STYLEABLE_SET_78_INDEX_1 = 1;
    /**
     * Two entries, and both positions are named below.
     */
    public static final int[] STYLEABLE_SET_79 = {2130969458, 2130969461};
    public static final int STYLEABLE_SET_79_INDEX_0 = 0;
    public static final int STYLEABLE_SET_79_INDEX_1 = 1;
    /**
     * Positions 1 and 2 hold the same identifiers as in STYLEABLE_SET_81; only position 0 differs
     * between the two sets.
     */
    public static final int[] STYLEABLE_SET_80 = {16843958, 16844159, 2130969232};
    public static final int STYLEABLE_SET_80_INDEX_0 = 0;
    public static final int STYLEABLE_SET_80_INDEX_1 = 1;
    public static final int STYLEABLE_SET_80_INDEX_2 = 2;
    public static final int[] STYLEABLE_SET_81 = {16842804, 16844159, 2130969232};
    public static final int STYLEABLE_SET_81_INDEX_0 = 0;
    public static final int STYLEABLE_SET_81_INDEX_1 = 1;
    public static final int STYLEABLE_SET_81_INDEX_2 = 2;
    public static final int[] STYLEABLE_SET_82 = {2130968784, 2130969138};
    /**
     * Five entries, each with an index constant.
     */
    public static final int[] STYLEABLE_SET_83 = {2130969251, 2130969253, 2130969352, 2130969528, 2130969658};
    public static final int STYLEABLE_SET_83_INDEX_0 = 0;
    public static final int STYLEABLE_SET_83_INDEX_1 = 1;
    public static final int STYLEABLE_SET_83_INDEX_2 = 2;
    public static final int STYLEABLE_SET_83_INDEX_3 = 3;
    public static final int STYLEABLE_SET_83_INDEX_4 = 4;
    public static final int[] STYLEABLE_SET_84 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three entries with no index constants. 2130968591, which sits in the gap between
     * 2130968590 and 2130968592 in STYLEABLE_SET_18, appears here at position 13.
     */
    public static final int[] STYLEABLE_SET_85 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
            2130968625, 2130968855, 2130969083, 2130969084, 2130969360, 2130969467, 2130969678};
    public static final int[] STYLEABLE_SET_86 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969407, 2130969521};
    /**
     * Six consecutive identifiers, 2130969314 through 2130969319.
     */
    public static final int[] STYLEABLE_SET_87 = {2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319};
    public static final int[] STYLEABLE_SET_88 = {2130968628, 2130968629, 2130968931, 2130969342, 2130969344,
            2130969386, 2130969412, 2130969413, 2130969414, 2130969694};
    public static final int[] STYLEABLE_SET_89 = {2130969362, 2130969365};
    public static final int[] STYLEABLE_SET_90 = {2130968632, 2130968891, 2130969147, 2130969320, 2130969343,
            2130969474};
    public static final int[] STYLEABLE_SET_91 = {2130968907, 2130969148};
    public static final int[] STYLEABLE_SET_92 = {2130969569, 2130969570, 2130969571};
    public static final int[] STYLEABLE_SET_93 = {16843093, 16843097, 16843173, 2130969254, 2130969458};
    public static final int[] STYLEABLE_SET_94 = {2130968654, 2130968951, 2130969107, 2130969108, 2130969113,
            2130969114, 2130969118, 2130969119, 2130969120, 2130969132, 2130969133, 2130969134, 2130969143,
            2130969306};
    public static final int[] STYLEABLE_SET_95 = {2130969058, 2130969116, 2130969307, 2130969371, 2130969377};
    /**
     * Thirty-five entries with no index constants, opening with the same 16842931 as
     * STYLEABLE_SET_2.
     */
    public static final int[] STYLEABLE_SET_96 = {16842931, 16842964, 16842973, 16843039, 2130968687, 2130968923,
            2130968924, 2130968942, 2130968951, 2130969058, 2130969108, 2130969110, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969131, 2130969134, 2130969135, 2130969306, 2130969458, 2130969461, 2130969522, 2130969523, 2130969524,
            2130969525, 2130969679};
    public static final int[] STYLEABLE_SET_97 = {2130968781, 2130969568};
    public static final int[] STYLEABLE_SET_98 = {2130968637, 2130968928, 2130968929, 2130968930, 2130969231,
            2130969295, 2130969303, 2130969348, 2130969356, 2130969367, 2130969434, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969680, 2130969681, 2130969682};
    public static final int[] STYLEABLE_SET_99 = {16843126, 16843465, 2130969368};
    public static final int[] STYLEABLE_SET_100 = {2130969510};
    public static final int[] STYLEABLE_SET_101 = {16842972, 16843551, 2130969190, 2130969343, 2130969713};
    /**
     * Single entry; see STYLEABLE_SET_30, whose position 1 holds the same identifier.
     */
    public static final int[] STYLEABLE_SET_102 = {2130969286};
    public static final int STYLEABLE_SET_102_INDEX_0 = 0;
    public static final int[] STYLEABLE_SET_103 = {2130969311, 2130969705};
    public static final int[] STYLEABLE_SET_104 = {2130969370, 2130969376};
    public static final int[] STYLEABLE_SET_105 = {16842948, 16842987, 16842993, 2130968998, 2130968999, 2130969000,
            2130969001, 2130969002, 2130969149, 2130969432, 2130969488, 2130969503};
    public static final int[] STYLEABLE_SET_106 = {2130969103};
    public static final int[] STYLEABLE_SET_107 = {2130968677};
    public static final int STYLEABLE_SET_107_INDEX_0 = 0;
    /**
     * Seventeen entries with no index constants; 16843296 at position 2 is position 0 of
     * STYLEABLE_SET_70.
     */
    public static final int[] STYLEABLE_SET_108 = {16842970, 16843039, 16843296, 16843364, 2130968786, 2130968846,
            2130968908, 2130969054, 2130969085, 2130969146, 2130969415, 2130969416, 2130969447, 2130969448, 2130969526,
            2130969535, 2130969714};
    /**
     * Ten entries, each with an index constant. The run skips 2130968878 between 2130968877 at
     * position 4 and 2130968879 at position 5; that identifier sits at position 8 of
     * STYLEABLE_SET_71.
     */
    public static final int[] STYLEABLE_SET_109 = {2130968873, 2130968874, 2130968875, 2130968876, 2130968877,
            2130968879, 2130968880, 2130968881, 2130968882, 2130968883};
    public static final int STYLEABLE_SET_109_INDEX_0 = 0;
    public static final int STYLEABLE_SET_109_INDEX_1 = 1;
    public static final int STYLEABLE_SET_109_INDEX_2 = 2;
    public static final int STYLEABLE_SET_109_INDEX_3 = 3;
    public static final int STYLEABLE_SET_109_INDEX_4 = 4;
    public static final int STYLEABLE_SET_109_INDEX_5 = 5;
    public static final int STYLEABLE_SET_109_INDEX_6 = 6;
    public static final int STYLEABLE_SET_109_INDEX_7 = 7;
    public static final int STYLEABLE_SET_109_INDEX_8 = 8;
    public static final int STYLEABLE_SET_109_INDEX_9 = 9;
    /**
     * Eleven entries; the constants cover positions 0 to 6, 9 and 10. Positions 7 and 8 hold
     * 2130969458 and 2130969461.
     */
    public static final int[] STYLEABLE_SET_110 = {2130968862, 2130968863, 2130968864, 2130968865, 2130968866,
            2130968867, 2130968868, 2130969458, 2130969461, 2130969519, 2130969520};
    public static final int STYLEABLE_SET_110_INDEX_0 = 0;
    public static final int STYLEABLE_SET_110_INDEX_1 = 1;
    public static final int STYLEABLE_SET_110_INDEX_2 = 2;
    public static final int STYLEABLE_SET_110_INDEX_3 = 3;
    public static final int STYLEABLE_SET_110_INDEX_4 = 4;
    public static final int STYLEABLE_SET_110_INDEX_5 = 5;
    public static final int STYLEABLE_SET_110_INDEX_6 = 6;
    public static final int STYLEABLE_SET_110_INDEX_9 = 9;
    public static final int STYLEABLE_SET_110_INDEX_10 = 10;
    /**
     * Twenty-two entries with no index constants; 2130969684 at position 18 is also position 6 of
     * STYLEABLE_SET_20.
     */
    public static final int[] STYLEABLE_SET_111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969056,
            2130969057, 2130969141, 2130969142, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969648,
            2130969649, 2130969650, 2130969654, 2130969684, 2130969685, 2130969686, 2130969688};
    public static final int[] STYLEABLE_SET_112 = {2130969485, 2130969486, 2130969487};
    /**
     * Eight entries, each with an index constant; STYLEABLE_SET_113_INDEX_6 reads 2130968951.
     */
    public static final int[] STYLEABLE_SET_113 = {16843039, 2130968612, 2130968630, 2130968651, 2130968654,
            2130968655, 2130968951, 2130969296};
    public static final int STYLEABLE_SET_113_INDEX_0 = 0;
    public static final int STYLEABLE_SET_113_INDEX_1 = 1;
    public static final int STYLEABLE_SET_113_INDEX_2 = 2;
    public static final int STYLEABLE_SET_113_INDEX_3 = 3;
    public static final int STYLEABLE_SET_113_INDEX_4 = 4;
    public static final int STYLEABLE_SET_113_INDEX_5 = 5;
    public static final int STYLEABLE_SET_113_INDEX_6 = 6;
    public static final int STYLEABLE_SET_113_INDEX_7 = 7;
    public static final int[] STYLEABLE_SET_114 = {16842930, 16843126, 16843131, 16843362, 2130969402};
    public static final int[] STYLEABLE_SET_115 = {16842960, 2130968853};
    /**
     * Same six values as STYLEABLE_SET_8, but in a separate array object.
     */
    public static final int[] STYLEABLE_SET_116 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_SET_117 = {16843161};
    public static final int[] STYLEABLE_SET_118 = {2130968909};
    public static final int[] STYLEABLE_SET_119 = {16843044, 16843045, 16843074, 2130969475, 2130969496, 2130969536,
            2130969537, 2130969539, 2130969645, 2130969646, 2130969647, 2130969683, 2130969690, 2130969691};
    public static final int[] STYLEABLE_SET_120 = {2130969704};
    public static final int[] STYLEABLE_SET_121 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six entries in ascending order. The run from 2130969540 skips 2130969562 and
     * 2130969564, so 2130969563 is at position 22 and 2130969565 at position 23.
     */
    public static final int[] STYLEABLE_SET_122 = {2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
            2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553,
            2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969563,
            2130969565, 2130969566, 2130969567};
    /**
     * Sixteen entries; the constants cover positions 0 to 10, 12 and 14. Positions 12 to 15 hold
     * the same four identifiers that end STYLEABLE_SET_17.
     */
    public static final int[] STYLEABLE_SET_123 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969038, 2130969047, 2130969572,
            2130969627};
    public static final int STYLEABLE_SET_123_INDEX_0 = 0;
    public static final int STYLEABLE_SET_123_INDEX_1 = 1;
    public static final int STYLEABLE_SET_123_INDEX_2 = 2;
    public static final int STYLEABLE_SET_123_INDEX_3 = 3;
    public static final int STYLEABLE_SET_123_INDEX_4 = 4;
    public static final int STYLEABLE_SET_123_INDEX_5 = 5;
    public static final int STYLEABLE_SET_123_INDEX_6 = 6;
    public static final int STYLEABLE_SET_123_INDEX_7 = 7;
    public static final int STYLEABLE_SET_123_INDEX_8 = 8;
    public static final int STYLEABLE_SET_123_INDEX_9 = 9;
    public static final int STYLEABLE_SET_123_INDEX_10 = 10;
    public static final int STYLEABLE_SET_123_INDEX_12 = 12;
    public static final int STYLEABLE_SET_123_INDEX_14 = 14;
    /**
     * Single entry, and its index constant is 0.
     */
    public static final int[] STYLEABLE_SET_124 = {2130969622};
    public static final int STYLEABLE_SET_124_INDEX_0 = 0;
    /**
     * Sixty-seven entries; the constants cover positions 0 to 56 and 59 to 66. Positions 57 and 58
     * hold 2130969458 and 2130969461, and position 59 holds 2130969505.
     */
    public static final int[] STYLEABLE_SET_125 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968701, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889,
            2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968966, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971, 2130968972, 2130968975, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969068, 2130969069, 2130969070, 2130969071, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969395, 2130969396, 2130969397, 2130969404, 2130969405, 2130969406, 2130969458, 2130969461, 2130969505,
            2130969506, 2130969507, 2130969508, 2130969509, 2130969532, 2130969533, 2130969534};
    public static final int STYLEABLE_SET_125_INDEX_0 = 0;
    public static final int STYLEABLE_SET_125_INDEX_1 = 1;
    public static final int STYLEABLE_SET_125_INDEX_2 = 2;
    public static final int STYLEABLE_SET_125_INDEX_3 = 3;
    public static final int STYLEABLE_SET_125_INDEX_4 = 4;
    public static final int STYLEABLE_SET_125_INDEX_5 = 5;
    public static final int STYLEABLE_SET_125_INDEX_6 = 6;
    public static final int STYLEABLE_SET_125_INDEX_7 = 7;
    public static final int STYLEABLE_SET_125_INDEX_8 = 8;
    public static final int STYLEABLE_SET_125_INDEX_9 = 9;
    public static final int STYLEABLE_SET_125_INDEX_10 = 10;
    public static final int STYLEABLE_SET_125_INDEX_11 = 11;
    public static final int STYLEABLE_SET_125_INDEX_12 = 12;
    public static final int STYLEABLE_SET_125_INDEX_13 = 13;
    public static final int STYLEABLE_SET_125_INDEX_14 = 14;
    public static final int STYLEABLE_SET_125_INDEX_15 = 15;
    public static final int STYLEABLE_SET_125_INDEX_16 = 16;
    public static final int STYLEABLE_SET_125_INDEX_17 = 17;
    public static final int STYLEABLE_SET_125_INDEX_18 = 18;
    public static final int STYLEABLE_SET_125_INDEX_19 = 19;
    public static final int STYLEABLE_SET_125_INDEX_20 = 20;
    public static final int STYLEABLE_SET_125_INDEX_21 = 21;
    public static final int STYLEABLE_SET_125_INDEX_22 = 22;
    public static final int STYLEABLE_SET_125_INDEX_23 = 23;
    public static final int STYLEABLE_SET_125_INDEX_24 = 24;
    public static final int STYLEABLE_SET_125_INDEX_25 = 25;
    public static final int STYLEABLE_SET_125_INDEX_26 = 26;
    public static final int STYLEABLE_SET_125_INDEX_27 = 27;
    public static final int STYLEABLE_SET_125_INDEX_28 = 28;
    public static final int STYLEABLE_SET_125_INDEX_29 = 29;
    public static final int STYLEABLE_SET_125_INDEX_30 = 30;
    public static final int STYLEABLE_SET_125_INDEX_31 = 31;
    public static final int STYLEABLE_SET_125_INDEX_32 = 32;
    public static final int STYLEABLE_SET_125_INDEX_33 = 33;
    public static final int STYLEABLE_SET_125_INDEX_34 = 34;
    public static final int STYLEABLE_SET_125_INDEX_35 = 35;
    public static final int STYLEABLE_SET_125_INDEX_36 = 36;
    public static final int STYLEABLE_SET_125_INDEX_37 = 37;
    public static final int STYLEABLE_SET_125_INDEX_38 = 38;
    public static final int STYLEABLE_SET_125_INDEX_39 = 39;
    public static final int STYLEABLE_SET_125_INDEX_40 = 40;
    public static final int STYLEABLE_SET_125_INDEX_41 = 41;
    public static final int STYLEABLE_SET_125_INDEX_42 = 42;
    public static final int STYLEABLE_SET_125_INDEX_43 = 43;
    public static final int STYLEABLE_SET_125_INDEX_44 = 44;
    public static final int STYLEABLE_SET_125_INDEX_45 = 45;
    public static final int STYLEABLE_SET_125_INDEX_46 = 46;
    public static final int STYLEABLE_SET_125_INDEX_47 = 47;
    public static final int STYLEABLE_SET_125_INDEX_48 = 48;
    public static final int STYLEABLE_SET_125_INDEX_49 = 49;
    public static final int STYLEABLE_SET_125_INDEX_50 = 50;
    public static final int STYLEABLE_SET_125_INDEX_51 = 51;
    public static final int STYLEABLE_SET_125_INDEX_52 = 52;
    public static final int STYLEABLE_SET_125_INDEX_53 = 53;
    public static final int STYLEABLE_SET_125_INDEX_54 = 54;
    public static final int STYLEABLE_SET_125_INDEX_55 = 55;
    public static final int STYLEABLE_SET_125_INDEX_56 = 56;
    /**
     * Position 59 reads 2130969505, the first entry after the 2130969458 and 2130969461 pair.
     */
    public static final int STYLEABLE_SET_125_INDEX_59 = 59;
    public static final int STYLEABLE_SET_125_INDEX_60 = 60;
    public static final int STYLEABLE_SET_125_INDEX_61 = 61;
    public static final int STYLEABLE_SET_125_INDEX_62 = 62;
    public static final int STYLEABLE_SET_125_INDEX_63 = 63;
    public static final int STYLEABLE_SET_125_INDEX_64 = 64;
    public static final int STYLEABLE_SET_125_INDEX_65 = 65;
    /**
     * This is the last valid position. With 67 entries, index 66 reads the final value,
     * 2130969534.
     */
    public static final int STYLEABLE_SET_125_INDEX_66 = 66;
    public static final int[] STYLEABLE_SET_126 = {16842804, 2130968963, 2130968964};
    public static final int STYLEABLE_SET_126_INDEX_0 = 0;
    public static final int STYLEABLE_SET_126_INDEX_1 = 1;
    public static final int STYLEABLE_SET_126_INDEX_2 = 2;
    /**
     * Thirty entries. 2130968856 through 2130968861 form positions 5 to 10 here, while in
     * STYLEABLE_SET_1 they form positions 3 to 8.
     */
    public static final int[] STYLEABLE_SET_127 = {16842927, 16843072, 2130968709, 2130968794, 2130968795,
            2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969250, 2130969252, 2130969297,
            2130969306, 2130969350, 2130969351, 2130969402, 2130969527, 2130969529, 2130969530, 2130969657, 2130969661,
            2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969668, 2130969669};
    public static final int[] STYLEABLE_SET_128 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968654};
    public static final int[] STYLEABLE_SET_129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969692};
    /**
     * Eleven entries; 2130969148 at position 5 is also position 1 of STYLEABLE_SET_91.
     */
    public static final int[] STYLEABLE_SET_130 = {16842960, 2130968644, 2130968849, 2130968850, 2130968946,
            2130969148, 2130969340, 2130969386, 2130969504, 2130969693, 2130969695};
    public static final int[] STYLEABLE_SET_131 = {2130968853, 2130969428, 2130969429, 2130969430, 2130969431};
    public static final int[] STYLEABLE_SET_132 = {16842752, 16842970, 2130969372, 2130969375, 2130969637};
    /**
     * Its three entries appear in STYLEABLE_SET_71 at positions 0, 6 and 7, which have the
     * constants STYLEABLE_SET_71_INDEX_0, STYLEABLE_SET_71_INDEX_6 and STYLEABLE_SET_71_INDEX_7.
     */
    public static final int[] STYLEABLE_SET_133 = {16842964, 2130968654, 2130968655};
    public static final int[] STYLEABLE_SET_134 = {16842948};
    /**
     * Three entries with no index constants; 16842994 at position 1 matches position 1 of
     * STYLEABLE_SET_121.
     */
    public static final int[] STYLEABLE_SET_135 = {16842960, 16842994, 16842995};
}
