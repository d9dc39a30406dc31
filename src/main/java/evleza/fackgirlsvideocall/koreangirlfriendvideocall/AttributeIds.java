/*
 * Holds a fixed set of int arrays of attribute ids and nothing else: there are no methods, and
 * every field is a public static final array built once when the class loads. Every non-empty
 * array lists its values in strictly ascending order with no repeats inside it, so values
 * beginning 0x0101 always come before values beginning 0x7f04 wherever both appear. Readers match
 * by position: if an array is passed to Android's obtainStyledAttributes, the returned TypedArray
 * holds one slot per entry in this same order. Inserting, removing or reordering an entry
 * therefore shifts the index of every later value for every caller. Five arrays are empty, and
 * several arrays hold exactly the same contents as another array.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

// Attribute resource id arrays for styleable lookups.
public final class AttributeIds
{
    /**
     * Twenty-nine entries, so valid indices run from 0 to 28: index 0 is 0x7f040044, index 3 is
     * 0x7f040112 and index 28 is 0x7f040441. The final modifier fixes only the reference, so a
     * write such as styleableIds1[0] = x would change the value seen by every reader of this
     * shared array. The leading plus signs are unary plus and leave each value unchanged. Every
     * value is below 0x80000000, so all are positive ints, and the ascending order also holds
     * under Java's signed comparison, which is what Arrays.binarySearch relies on.
     */
    public static final int[] styleableIds1 = new int[] {
            +0x7f040044,
            +0x7f04004c,
            +0x7f04004d,
            +0x7f040112,
            +0x7f040113,
            +0x7f040114,
            +0x7f040115,
            +0x7f040116,
            +0x7f040117,
            +0x7f04013e,
            +0x7f040150,
            +0x7f040151,
            +0x7f040173,
            +0x7f0401e1,
            +0x7f0401e8,
            +0x7f0401f0,
            +0x7f0401f1,
            +0x7f0401f5,
            +0x7f040202,
            +0x7f040219,
            +0x7f04028f,
            +0x7f0402ea,
            +0x7f040325,
            +0x7f040331,
            +0x7f040332,
            +0x7f0403bf,
            +0x7f0403c3,
            +0x7f040434,
            +0x7f040441
    };
    /**
     * A single entry, so the only valid index is 0. The same value, 0x010100b3, is also the first
     * entry of styleableIds47, styleableIds80 and styleableIds111, which means it is read at index
     * 0 in each of those arrays too.
     */
    public static final int[] styleableIds2 = new int[] {
            +0x010100b3
    };
    /**
     * A single entry, 0x0101013f. The same value is index 0 in styleableIds28 but index 11 in
     * styleableIds42, so an index taken from one array is meaningless when applied to another.
     */
    public static final int[] styleableIds3 = new int[] {
            +0x0101013f
    };
    /**
     * Empty, so its length is 0 and any element access throws ArrayIndexOutOfBoundsException. Each
     * new int[] {} expression creates a distinct object, so this array and the other empty ones
     * (styleableIds14, 71, 72 and 73) compare unequal with == even though Arrays.equals reports
     * them as equal.
     */
    public static final int[] styleableIds4 = new int[] {
    };
    /**
     * Six entries. The first two match the first two entries of styleableIds1, but 0x7f0400d6 at
     * index 2 does not occur in styleableIds1 at all. Later shared values also sit at different
     * positions: 0x7f0401e1 is index 3 here and index 13 in styleableIds1, and 0x7f040441 is index
     * 5 here and index 28 there.
     */
    public static final int[] styleableIds5 = new int[] {
            +0x7f040044,
            +0x7f04004c,
            +0x7f0400d6,
            +0x7f0401e1,
            +0x7f0403c3,
            +0x7f040441
    };
    public static final int[] styleableIds6 = new int[] {
            +0x7f04018a,
            +0x7f040208
    };
    /**
     * Eight entries. The one 0x0101 value, 0x010100f2, sits at index 0 and is followed by seven
     * 0x7f04 values. Any new 0x0101 value added here would have to go before them to keep the
     * array ascending, which would move every existing 0x7f04 entry up by one index.
     */
    public static final int[] styleableIds7 = new int[] {
            +0x010100f2,
            +0x7f040083,
            +0x7f040084,
            +0x7f040283,
            +0x7f040284,
            +0x7f0402e6,
            +0x7f040392,
            +0x7f040398
    };
    /**
     * Six entries holding exactly the same values, in the same order, as styleableIds139. The two
     * arrays are separate objects, so a change meant for both has to be made in both places.
     */
    public static final int[] styleableIds8 = new int[] {
            +0x0101011c,
            +0x01010194,
            +0x01010195,
            +0x01010196,
            +0x0101030c,
            +0x0101030d
    };
    /**
     * Two entries. The value at index 1, 0x01010199, is also index 0 of styleableIds10 and the
     * only entry of styleableIds140.
     */
    public static final int[] styleableIds9 = new int[] {
            +0x010100d0,
            +0x01010199
    };
    /**
     * Four entries: 0x01010199 at index 0, followed by 0x01010449, 0x0101044a and 0x0101044b at
     * indices 1 to 3.
     */
    public static final int[] styleableIds10 = new int[] {
            +0x01010199,
            +0x01010449,
            +0x0101044a,
            +0x0101044b
    };
    /**
     * Eight entries, three from the 0x0101 range followed by five from 0x7f04. The value
     * 0x7f040173 at index 3 turns up in many arrays at many different positions, for example index
     * 12 in styleableIds1, index 1 in styleableIds23 and index 0 in styleableIds51.
     */
    public static final int[] styleableIds11 = new int[] {
            +0x010100d4,
            +0x0101048f,
            +0x01010540,
            +0x7f040173,
            +0x7f04018b,
            +0x7f040277,
            +0x7f040278,
            +0x7f0403b5
    };
    public static final int[] styleableIds12 = new int[] {
            +0x7f0403af,
            +0x7f0403b0,
            +0x7f0403b2,
            +0x7f0403b3
    };
    /**
     * Three consecutive values, so here the index happens to equal the value minus 0x7f040274.
     * That pattern does not hold for the arrays in general and should not be relied on.
     */
    public static final int[] styleableIds13 = new int[] {
            +0x7f040274,
            +0x7f040275,
            +0x7f040276
    };
    /**
     * Empty, like styleableIds4, so it has length 0 and no index is valid.
     */
    public static final int[] styleableIds14 = new int[] {
    };
    public static final int[] styleableIds15 = new int[] {
            +0x01010119,
            +0x7f0403a5,
            +0x7f040432,
            +0x7f040433
    };
    public static final int[] styleableIds16 = new int[] {
            +0x01010142,
            +0x7f04042e,
            +0x7f04042f,
            +0x7f040430
    };
    /**
     * Seven entries, all from the 0x0101 range. 0x01010034 at index 0 is also index 0 of
     * styleableIds18, styleableIds30, styleableIds96, styleableIds150 and styleableIds152.
     */
    public static final int[] styleableIds17 = new int[] {
            +0x01010034,
            +0x0101016d,
            +0x0101016e,
            +0x0101016f,
            +0x01010170,
            +0x01010392,
            +0x01010393
    };
    /**
     * Twenty-two entries. 0x7f0401cb, 0x7f0401d5, 0x7f0403ed and 0x7f04041e also end
     * styleableIds147, but at different indices. For example, 0x7f0403ed is index 20 here and
     * index 14 there, because 0x7f040234 and 0x7f04027c sit between these values in this array
     * only.
     */
    public static final int[] styleableIds18 = new int[] {
            +0x01010034,
            +0x7f04003d,
            +0x7f04003e,
            +0x7f04003f,
            +0x7f040040,
            +0x7f040041,
            +0x7f040160,
            +0x7f040161,
            +0x7f040162,
            +0x7f040163,
            +0x7f040165,
            +0x7f040166,
            +0x7f040167,
            +0x7f040168,
            +0x7f040177,
            +0x7f0401ac,
            +0x7f0401cb,
            +0x7f0401d5,
            +0x7f040234,
            +0x7f04027c,
            +0x7f0403ed,
            +0x7f04041e
    };
    /**
     * The largest array, with 127 entries: two 0x0101 values at indices 0 and 1, then 125 values
     * starting at 0x7f040000. The run skips 0x7f04000d, so an index cannot be computed from a
     * value. 0x7f04000c is index 14, but 0x7f04000e is index 15 rather than 16. Past that point
     * the gaps grow, ending with 0x7f04048b at index 126.
     */
    public static final int[] styleableIds19 = new int[] {
            +0x01010057,
            +0x010100ae,
            +0x7f040000,
            +0x7f040001,
            +0x7f040002,
            +0x7f040003,
            +0x7f040004,
            +0x7f040005,
            +0x7f040006,
            +0x7f040007,
            +0x7f040008,
            +0x7f040009,
            +0x7f04000a,
            +0x7f04000b,
            +0x7f04000c,
            +0x7f04000e,
            +0x7f04000f,
            +0x7f040010,
            +0x7f040011,
            +0x7f040012,
            +0x7f040013,
            +0x7f040014,
            +0x7f040015,
            +0x7f040016,
            +0x7f040017,
            +0x7f040018,
            +0x7f040019,
            +0x7f04001a,
            +0x7f04001b,
            +0x7f04001c,
            +0x7f04001d,
            +0x7f04001e,
            +0x7f04001f,
            +0x7f040020,
            +0x7f040024,
            +0x7f04002a,
            +0x7f04002b,
            +0x7f04002c,
            +0x7f04002d,
            +0x7f04003c,
            +0x7f040069,
            +0x7f04007c,
            +0x7f04007d,
            +0x7f04007e,
            +0x7f04007f,
            +0x7f040080,
            +0x7f040085,
            +0x7f040086,
            +0x7f040095,
            +0x7f04009e,
            +0x7f0400e3,
            +0x7f0400e4,
            +0x7f0400e5,
            +0x7f0400e7,
            +0x7f0400e8,
            +0x7f0400e9,
            +0x7f0400ea,
            +0x7f0400fb,
            +0x7f0400fd,
            +0x7f040107,
            +0x7f040121,
            +0x7f04014c,
            +0x7f04014d,
            +0x7f04014e,
            +0x7f040153,
            +0x7f040158,
            +0x7f04016c,
            +0x7f04016d,
            +0x7f040170,
            +0x7f040171,
            +0x7f040172,
            +0x7f0401f0,
            +0x7f040200,
            +0x7f04027f,
            +0x7f040280,
            +0x7f040281,
            +0x7f040282,
            +0x7f040285,
            +0x7f040286,
            +0x7f040287,
            +0x7f040288,
            +0x7f040289,
            +0x7f04028a,
            +0x7f04028b,
            +0x7f04028c,
            +0x7f04028d,
            +0x7f040303,
            +0x7f040304,
            +0x7f040305,
            +0x7f040324,
            +0x7f040326,
            +0x7f040347,
            +0x7f040349,
            +0x7f04034a,
            +0x7f04034b,
            +0x7f04037f,
            +0x7f040380,
            +0x7f040381,
            +0x7f040382,
            +0x7f0403a2,
            +0x7f0403a3,
            +0x7f0403cb,
            +0x7f040404,
            +0x7f040406,
            +0x7f040407,
            +0x7f040408,
            +0x7f04040a,
            +0x7f04040b,
            +0x7f04040c,
            +0x7f04040d,
            +0x7f040413,
            +0x7f040414,
            +0x7f040443,
            +0x7f040444,
            +0x7f040446,
            +0x7f040447,
            +0x7f040479,
            +0x7f040482,
            +0x7f040483,
            +0x7f040484,
            +0x7f040485,
            +0x7f040486,
            +0x7f040487,
            +0x7f040488,
            +0x7f040489,
            +0x7f04048a,
            +0x7f04048b
    };
    /**
     * A single entry, 0x7f040352. The same value is index 9 in styleableIds117.
     */
    public static final int[] styleableIds20 = new int[] {
            +0x7f040352
    };
    /**
     * Twelve entries, all from the 0x7f04 range. The first, 0x7f040045, is not followed by
     * 0x7f040046, so the values have gaps even at the start.
     */
    public static final int[] styleableIds21 = new int[] {
            +0x7f040045,
            +0x7f040050,
            +0x7f040051,
            +0x7f040053,
            +0x7f040054,
            +0x7f040055,
            +0x7f0401f2,
            +0x7f0401f3,
            +0x7f0402bc,
            +0x7f0402f0,
            +0x7f040476,
            +0x7f040477
    };
    /**
     * Nine entries. The single 0x0101 value, 0x01010139, is index 0, and the eight 0x7f04 values
     * fill indices 1 to 8.
     */
    public static final int[] styleableIds22 = new int[] {
            +0x01010139,
            +0x7f0401e6,
            +0x7f040203,
            +0x7f0402c6,
            +0x7f04038b,
            +0x7f04038d,
            +0x7f040450,
            +0x7f040453,
            +0x7f040455
    };
    public static final int[] styleableIds23 = new int[] {
            +0x7f04004e,
            +0x7f040173,
            +0x7f04019c,
            +0x7f04019d,
            +0x7f04019e,
            +0x7f04019f,
            +0x7f0401a0,
            +0x7f0401e9,
            +0x7f0402e9,
            +0x7f0402fc,
            +0x7f0402fe,
            +0x7f0402ff
    };
    public static final int[] styleableIds24 = new int[] {
            +0x01010140,
            +0x7f040213
    };
    /**
     * Nineteen entries. Indices 13 to 16 hold 0x7f0402fc, 0x7f0402fe, 0x7f0402ff and 0x7f040302,
     * which is the whole of styleableIds68, where the same values are indices 0 to 3. Index 12,
     * 0x7f0401dc, sits between the two ranges. 0x7f040385 and 0x7f040388 close the array at
     * indices 17 and 18.
     */
    public static final int[] styleableIds25 = new int[] {
            +0x0101011f,
            +0x01010120,
            +0x01010440,
            +0x7f04004e,
            +0x7f04005d,
            +0x7f04005e,
            +0x7f04005f,
            +0x7f040060,
            +0x7f040061,
            +0x7f040063,
            +0x7f040064,
            +0x7f040065,
            +0x7f0401dc,
            +0x7f0402fc,
            +0x7f0402fe,
            +0x7f0402ff,
            +0x7f040302,
            +0x7f040385,
            +0x7f040388
    };
    public static final int[] styleableIds26 = new int[] {
            +0x7f04002e
    };
    public static final int[] styleableIds27 = new int[] {
            +0x7f040346,
            +0x7f04038a
    };
    /**
     * Thirteen entries. The two 0x0101 values, 0x0101013f and 0x01010140, sit at indices 0 and 1,
     * and the app values start at index 2.
     */
    public static final int[] styleableIds28 = new int[] {
            +0x0101013f,
            +0x01010140,
            +0x7f040089,
            +0x7f04008a,
            +0x7f04008b,
            +0x7f04008d,
            +0x7f04008e,
            +0x7f04008f,
            +0x7f040118,
            +0x7f040119,
            +0x7f04011b,
            +0x7f04011c,
            +0x7f04011e
    };
    public static final int[] styleableIds29 = new int[] {
            +0x01010108,
            +0x7f040092,
            +0x7f040093,
            +0x7f040094
    };
    /**
     * Forty-two entries: seven 0x0101 values at indices 0 to 6, then thirty-five 0x7f04 values.
     * 0x01010098 at index 2 and 0x7f040098 at index 7 share their low bits but are different ints,
     * so matching must compare the full value, never just its lower part.
     */
    public static final int[] styleableIds30 = new int[] {
            +0x01010034,
            +0x01010095,
            +0x01010098,
            +0x010100ab,
            +0x0101011f,
            +0x0101014f,
            +0x010101e5,
            +0x7f040098,
            +0x7f040099,
            +0x7f04009c,
            +0x7f04009d,
            +0x7f04009f,
            +0x7f0400a0,
            +0x7f0400a1,
            +0x7f0400a3,
            +0x7f0400a4,
            +0x7f0400a5,
            +0x7f0400a6,
            +0x7f0400a7,
            +0x7f0400a8,
            +0x7f0400a9,
            +0x7f0400ae,
            +0x7f0400af,
            +0x7f0400b0,
            +0x7f0400b2,
            +0x7f0400cf,
            +0x7f0400d0,
            +0x7f0400d1,
            +0x7f0400d2,
            +0x7f0400d3,
            +0x7f0400d4,
            +0x7f0400d5,
            +0x7f040182,
            +0x7f0401e7,
            +0x7f0401f6,
            +0x7f0401fa,
            +0x7f040357,
            +0x7f040385,
            +0x7f040388,
            +0x7f04038f,
            +0x7f040415,
            +0x7f04041f
    };
    public static final int[] styleableIds31 = new int[] {
            +0x7f040097,
            +0x7f0400aa,
            +0x7f0400ab,
            +0x7f0400ac,
            +0x7f040383,
            +0x7f040399,
            +0x7f04039a
    };
    public static final int[] styleableIds32 = new int[] {
            +0x7f040067,
            +0x7f040068,
            +0x7f0400c6,
            +0x7f0400c7,
            +0x7f0400c8,
            +0x7f0400c9
    };
    /**
     * Nine consecutive values from 0x7f0400b3 to 0x7f0400bb with no gaps, so index 8 holds the
     * last one.
     */
    public static final int[] styleableIds33 = new int[] {
            +0x7f0400b3,
            +0x7f0400b4,
            +0x7f0400b5,
            +0x7f0400b6,
            +0x7f0400b7,
            +0x7f0400b8,
            +0x7f0400b9,
            +0x7f0400ba,
            +0x7f0400bb
    };
    public static final int[] styleableIds34 = new int[] {
            +0x7f040204,
            +0x7f040206,
            +0x7f040207
    };
    /**
     * Twenty-one entries, all from 0x7f04. 0x7f04031c to 0x7f040322 form an unbroken run at
     * indices 11 to 17.
     */
    public static final int[] styleableIds35 = new int[] {
            +0x7f0400bd,
            +0x7f0400bf,
            +0x7f0400c0,
            +0x7f0400c2,
            +0x7f0400c3,
            +0x7f0400c4,
            +0x7f04017f,
            +0x7f04028e,
            +0x7f040291,
            +0x7f0402b8,
            +0x7f0402e5,
            +0x7f04031c,
            +0x7f04031d,
            +0x7f04031e,
            +0x7f04031f,
            +0x7f040320,
            +0x7f040321,
            +0x7f040322,
            +0x7f04032d,
            +0x7f0403ad,
            +0x7f040474
    };
    public static final int[] styleableIds36 = new int[] {
            +0x7f0400cb,
            +0x7f0400ce
    };
    public static final int[] styleableIds37 = new int[] {
            +0x7f0400cc,
            +0x7f0402af,
            +0x7f040384
    };
    /**
     * Twenty-three entries. The run 0x7f04018d to 0x7f040194 fills indices 4 to 11, and 0x7f04019b
     * follows at index 12.
     */
    public static final int[] styleableIds38 = new int[] {
            +0x7f0400da,
            +0x7f0400db,
            +0x7f0400dc,
            +0x7f04011f,
            +0x7f04018d,
            +0x7f04018e,
            +0x7f04018f,
            +0x7f040190,
            +0x7f040191,
            +0x7f040192,
            +0x7f040193,
            +0x7f040194,
            +0x7f04019b,
            +0x7f0401d7,
            +0x7f0402bf,
            +0x7f040375,
            +0x7f040377,
            +0x7f0403b6,
            +0x7f040434,
            +0x7f040436,
            +0x7f040437,
            +0x7f04043e,
            +0x7f040442
    };
    public static final int[] styleableIds39 = new int[] {
            +0x7f04023c,
            +0x7f04023d
    };
    /**
     * Five entries. The three 0x0101 values, 0x010101a5, 0x0101031f and 0x01010647, come first,
     * and the app values follow at indices 3 and 4.
     */
    public static final int[] styleableIds40 = new int[] {
            +0x010101a5,
            +0x0101031f,
            +0x01010647,
            +0x7f04002f,
            +0x7f040230
    };
    public static final int[] styleableIds41 = new int[] {
            +0x01010107,
            +0x7f040081,
            +0x7f040087,
            +0x7f040088
    };
    /**
     * One hundred and nine entries. Compared with styleableIds45, this array lacks 0x010101b5,
     * 0x010101b6 and 0x7f04014b but adds 0x7f04047a at the end, so shared values sit at different
     * indices. For example, 0x0101031f is index 13 here and index 15 in styleableIds45. A change
     * made to one of the two arrays does not carry over to the other.
     */
    public static final int[] styleableIds42 = new int[] {
            +0x010100c4,
            +0x010100d0,
            +0x010100dc,
            +0x010100f4,
            +0x010100f5,
            +0x010100f7,
            +0x010100f8,
            +0x010100f9,
            +0x010100fa,
            +0x0101011f,
            +0x01010120,
            +0x0101013f,
            +0x01010140,
            +0x0101031f,
            +0x01010320,
            +0x01010321,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103b5,
            +0x010103b6,
            +0x010103fa,
            +0x01010440,
            +0x7f040034,
            +0x7f040058,
            +0x7f040059,
            +0x7f04005a,
            +0x7f040091,
            +0x7f04010e,
            +0x7f04015f,
            +0x7f0401b7,
            +0x7f0401b8,
            +0x7f0401b9,
            +0x7f0401ba,
            +0x7f0401bb,
            +0x7f0401bc,
            +0x7f0401bd,
            +0x7f0401be,
            +0x7f0401bf,
            +0x7f0401c0,
            +0x7f0401c1,
            +0x7f0401c2,
            +0x7f0401c3,
            +0x7f0401c5,
            +0x7f0401c6,
            +0x7f0401c7,
            +0x7f0401c8,
            +0x7f0401c9,
            +0x7f04023e,
            +0x7f04023f,
            +0x7f040240,
            +0x7f040241,
            +0x7f040242,
            +0x7f040243,
            +0x7f040244,
            +0x7f040245,
            +0x7f040246,
            +0x7f040247,
            +0x7f040248,
            +0x7f040249,
            +0x7f04024a,
            +0x7f04024b,
            +0x7f04024c,
            +0x7f04024d,
            +0x7f04024e,
            +0x7f04024f,
            +0x7f040250,
            +0x7f040251,
            +0x7f040252,
            +0x7f040253,
            +0x7f040254,
            +0x7f040255,
            +0x7f040256,
            +0x7f040257,
            +0x7f040258,
            +0x7f040259,
            +0x7f04025a,
            +0x7f04025b,
            +0x7f04025c,
            +0x7f04025d,
            +0x7f04025e,
            +0x7f04025f,
            +0x7f040260,
            +0x7f040261,
            +0x7f040262,
            +0x7f040263,
            +0x7f040264,
            +0x7f040265,
            +0x7f040266,
            +0x7f040267,
            +0x7f040269,
            +0x7f04026a,
            +0x7f04026b,
            +0x7f04026c,
            +0x7f04026d,
            +0x7f04026e,
            +0x7f04026f,
            +0x7f040270,
            +0x7f0402df,
            +0x7f0402e0,
            +0x7f04030b,
            +0x7f040312,
            +0x7f040459,
            +0x7f04045b,
            +0x7f04047a
    };
    /**
     * Ninety entries. Unlike styleableIds42, this array includes 0x7f04010b, 0x7f040236 and
     * 0x7f040273, with 0x7f040273 as the last entry at index 89. The long 0x7f04023e to 0x7f040270
     * run again skips 0x7f040268.
     */
    public static final int[] styleableIds43 = new int[] {
            +0x010100c4,
            +0x010100d5,
            +0x010100d6,
            +0x010100d7,
            +0x010100d8,
            +0x010100d9,
            +0x010100dc,
            +0x0101011f,
            +0x01010120,
            +0x0101013f,
            +0x01010140,
            +0x010103b3,
            +0x010103b4,
            +0x01010440,
            +0x7f040058,
            +0x7f040059,
            +0x7f04005a,
            +0x7f040091,
            +0x7f04010b,
            +0x7f04010e,
            +0x7f0401b7,
            +0x7f0401b8,
            +0x7f0401b9,
            +0x7f0401ba,
            +0x7f0401bb,
            +0x7f0401bc,
            +0x7f0401bd,
            +0x7f0401be,
            +0x7f0401bf,
            +0x7f0401c0,
            +0x7f0401c1,
            +0x7f0401c2,
            +0x7f0401c3,
            +0x7f0401c5,
            +0x7f0401c6,
            +0x7f0401c7,
            +0x7f0401c8,
            +0x7f0401c9,
            +0x7f040236,
            +0x7f04023e,
            +0x7f04023f,
            +0x7f040240,
            +0x7f040241,
            +0x7f040242,
            +0x7f040243,
            +0x7f040244,
            +0x7f040245,
            +0x7f040246,
            +0x7f040247,
            +0x7f040248,
            +0x7f040249,
            +0x7f04024a,
            +0x7f04024b,
            +0x7f04024c,
            +0x7f04024d,
            +0x7f04024e,
            +0x7f04024f,
            +0x7f040250,
            +0x7f040251,
            +0x7f040252,
            +0x7f040253,
            +0x7f040254,
            +0x7f040255,
            +0x7f040256,
            +0x7f040257,
            +0x7f040258,
            +0x7f040259,
            +0x7f04025a,
            +0x7f04025b,
            +0x7f04025c,
            +0x7f04025d,
            +0x7f04025e,
            +0x7f04025f,
            +0x7f040260,
            +0x7f040261,
            +0x7f040262,
            +0x7f040263,
            +0x7f040264,
            +0x7f040265,
            +0x7f040266,
            +0x7f040267,
            +0x7f040269,
            +0x7f04026a,
            +0x7f04026b,
            +0x7f04026c,
            +0x7f04026d,
            +0x7f04026e,
            +0x7f04026f,
            +0x7f040270,
            +0x7f040273
    };
    public static final int[] styleableIds44 = new int[] {
            +0x7f040110,
            +0x7f040318
    };
    /**
     * One hundred and eleven entries, the last being 0x7f04045b at index 110. 0x010101b5 and
     * 0x010101b6 at indices 13 and 14 push every later shared value two places further than in
     * styleableIds42.
     */
    public static final int[] styleableIds45 = new int[] {
            +0x010100c4,
            +0x010100d0,
            +0x010100dc,
            +0x010100f4,
            +0x010100f5,
            +0x010100f7,
            +0x010100f8,
            +0x010100f9,
            +0x010100fa,
            +0x0101011f,
            +0x01010120,
            +0x0101013f,
            +0x01010140,
            +0x010101b5,
            +0x010101b6,
            +0x0101031f,
            +0x01010320,
            +0x01010321,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103b5,
            +0x010103b6,
            +0x010103fa,
            +0x01010440,
            +0x7f040034,
            +0x7f040058,
            +0x7f040059,
            +0x7f04005a,
            +0x7f040091,
            +0x7f04010e,
            +0x7f04014b,
            +0x7f04015f,
            +0x7f0401b7,
            +0x7f0401b8,
            +0x7f0401b9,
            +0x7f0401ba,
            +0x7f0401bb,
            +0x7f0401bc,
            +0x7f0401bd,
            +0x7f0401be,
            +0x7f0401bf,
            +0x7f0401c0,
            +0x7f0401c1,
            +0x7f0401c2,
            +0x7f0401c3,
            +0x7f0401c5,
            +0x7f0401c6,
            +0x7f0401c7,
            +0x7f0401c8,
            +0x7f0401c9,
            +0x7f04023e,
            +0x7f04023f,
            +0x7f040240,
            +0x7f040241,
            +0x7f040242,
            +0x7f040243,
            +0x7f040244,
            +0x7f040245,
            +0x7f040246,
            +0x7f040247,
            +0x7f040248,
            +0x7f040249,
            +0x7f04024a,
            +0x7f04024b,
            +0x7f04024c,
            +0x7f04024d,
            +0x7f04024e,
            +0x7f04024f,
            +0x7f040250,
            +0x7f040251,
            +0x7f040252,
            +0x7f040253,
            +0x7f040254,
            +0x7f040255,
            +0x7f040256,
            +0x7f040257,
            +0x7f040258,
            +0x7f040259,
            +0x7f04025a,
            +0x7f04025b,
            +0x7f04025c,
            +0x7f04025d,
            +0x7f04025e,
            +0x7f04025f,
            +0x7f040260,
            +0x7f040261,
            +0x7f040262,
            +0x7f040263,
            +0x7f040264,
            +0x7f040265,
            +0x7f040266,
            +0x7f040267,
            +0x7f040269,
            +0x7f04026a,
            +0x7f04026b,
            +0x7f04026c,
            +0x7f04026d,
            +0x7f04026e,
            +0x7f04026f,
            +0x7f040270,
            +0x7f0402df,
            +0x7f0402e0,
            +0x7f04030b,
            +0x7f040312,
            +0x7f040459,
            +0x7f04045b
    };
    public static final int[] styleableIds46 = new int[] {
            +0x7f04022f,
            +0x7f0403b4
    };
    /**
     * Seven entries, starting with 0x010100b3 at index 0. 0x7f040268 at index 4 lies inside the
     * gap that the long runs of styleableIds42, 43 and 45 skip.
     */
    public static final int[] styleableIds47 = new int[] {
            +0x010100b3,
            +0x7f040239,
            +0x7f04023a,
            +0x7f04023b,
            +0x7f040268,
            +0x7f040271,
            +0x7f040272
    };
    public static final int[] styleableIds48 = new int[] {
            +0x7f04003b,
            +0x7f040138,
            +0x7f040139,
            +0x7f04013a,
            +0x7f04013b,
            +0x7f04013c,
            +0x7f04013d,
            +0x7f04013f,
            +0x7f040140
    };
    public static final int[] styleableIds49 = new int[] {
            +0x7f040028,
            +0x7f040029,
            +0x7f040057,
            +0x7f04007b,
            +0x7f040319,
            +0x7f04031a,
            +0x7f040378,
            +0x7f040379,
            +0x7f04037a,
            +0x7f04037b,
            +0x7f04037c,
            +0x7f04044e,
            +0x7f04046f
    };
    /**
     * Eight entries spread across the 0x7f04 range, from 0x7f040039 at index 0 to 0x7f040422 at
     * index 7.
     */
    public static final int[] styleableIds50 = new int[] {
            +0x7f040039,
            +0x7f04003a,
            +0x7f040056,
            +0x7f0400e2,
            +0x7f040164,
            +0x7f0401db,
            +0x7f0403a1,
            +0x7f040422
    };
    public static final int[] styleableIds51 = new int[] {
            +0x7f040173
    };
    public static final int[] styleableIds52 = new int[] {
            +0x7f040032,
            +0x7f0401d8
    };
    public static final int[] styleableIds53 = new int[] {
            +0x7f0400d9,
            +0x7f040173,
            +0x7f040195,
            +0x7f0401e7,
            +0x7f04038f,
            +0x7f040396
    };
    /**
     * Two entries. The only value of styleableIds56, 0x7f04005b, is index 0 here, so both arrays
     * read that value at the same position.
     */
    public static final int[] styleableIds54 = new int[] {
            +0x7f04005b,
            +0x7f04005c
    };
    /**
     * Seventeen entries, with 0x0101000e alone in the 0x0101 range at index 0. 0x7f040385 and
     * 0x7f040388 sit at indices 13 and 14, before 0x7f04038f and 0x7f040470.
     */
    public static final int[] styleableIds55 = new int[] {
            +0x0101000e,
            +0x7f04004e,
            +0x7f04004f,
            +0x7f040066,
            +0x7f040173,
            +0x7f040182,
            +0x7f0401a1,
            +0x7f0401a2,
            +0x7f0401e7,
            +0x7f0401f4,
            +0x7f0402be,
            +0x7f04032c,
            +0x7f040357,
            +0x7f040385,
            +0x7f040388,
            +0x7f04038f,
            +0x7f040470
    };
    public static final int[] styleableIds56 = new int[] {
            +0x7f04005b
    };
    public static final int[] styleableIds57 = new int[] {
            +0x7f040224,
            +0x7f04027d
    };
    /**
     * Seven consecutive values from 0x7f0401cd to 0x7f0401d3, filling indices 0 to 6.
     */
    public static final int[] styleableIds58 = new int[] {
            +0x7f0401cd,
            +0x7f0401ce,
            +0x7f0401cf,
            +0x7f0401d0,
            +0x7f0401d1,
            +0x7f0401d2,
            +0x7f0401d3
    };
    /**
     * Ten entries, five from each range. 0x7f0401d5 at index 7 also appears in styleableIds18 and
     * styleableIds147 at other positions.
     */
    public static final int[] styleableIds59 = new int[] {
            +0x01010532,
            +0x01010533,
            +0x0101053f,
            +0x0101056f,
            +0x01010570,
            +0x7f0401ca,
            +0x7f0401d4,
            +0x7f0401d5,
            +0x7f0401d6,
            +0x7f040460
    };
    public static final int[] styleableIds60 = new int[] {
            +0x01010109,
            +0x01010200,
            +0x7f0401d9
    };
    /**
     * Three entries. styleableIds62 is this array minus 0x010100d0, so 0x010100d1 is index 2 here
     * but index 1 there.
     */
    public static final int[] styleableIds61 = new int[] {
            +0x01010003,
            +0x010100d0,
            +0x010100d1
    };
    /**
     * Two entries, 0x01010003 at index 0 and 0x010100d1 at index 1.
     */
    public static final int[] styleableIds62 = new int[] {
            +0x01010003,
            +0x010100d1
    };
    /**
     * Twenty-nine entries. styleableIds132 holds these same values plus 0x7f040025 and 0x7f040027,
     * so indices shift between the two. For example, 0x7f040046 is index 1 here and index 3 there,
     * and 0x7f040478 is index 28 here and index 30 there.
     */
    public static final int[] styleableIds63 = new int[] {
            +0x7f040026,
            +0x7f040046,
            +0x7f0401a3,
            +0x7f0401a4,
            +0x7f0401a5,
            +0x7f0402fa,
            +0x7f040313,
            +0x7f040314,
            +0x7f04032b,
            +0x7f04032e,
            +0x7f04032f,
            +0x7f040330,
            +0x7f040353,
            +0x7f040354,
            +0x7f040365,
            +0x7f040366,
            +0x7f040367,
            +0x7f040368,
            +0x7f040369,
            +0x7f04036b,
            +0x7f04036c,
            +0x7f04036d,
            +0x7f04036e,
            +0x7f04036f,
            +0x7f040370,
            +0x7f040371,
            +0x7f040372,
            +0x7f040373,
            +0x7f040478
    };
    /**
     * Twelve entries, all from the 0x0101 range, ending with the run 0x01010510 to 0x01010513 at
     * indices 8 to 11.
     */
    public static final int[] styleableIds64 = new int[] {
            +0x0101019d,
            +0x0101019e,
            +0x010101a1,
            +0x010101a2,
            +0x010101a3,
            +0x010101a4,
            +0x01010201,
            +0x0101020b,
            +0x01010510,
            +0x01010511,
            +0x01010512,
            +0x01010513
    };
    public static final int[] styleableIds65 = new int[] {
            +0x010101a5,
            +0x01010514
    };
    public static final int[] styleableIds66 = new int[] {
            +0x010100e0,
            +0x01010129,
            +0x010103a5,
            +0x7f040159
    };
    public static final int[] styleableIds67 = new int[] {
            +0x7f040031,
            +0x7f04007a,
            +0x7f040120,
            +0x7f040135,
            +0x7f0402f9,
            +0x7f040364,
            +0x7f04036a,
            +0x7f040374,
            +0x7f04047c
    };
    /**
     * Four entries equal, in order, to indices 13 to 16 of styleableIds25. 0x7f0402fd is absent
     * from both arrays, so 0x7f0402fe follows 0x7f0402fc directly.
     */
    public static final int[] styleableIds68 = new int[] {
            +0x7f0402fc,
            +0x7f0402fe,
            +0x7f0402ff,
            +0x7f040302
    };
    /**
     * Eighteen entries. The run 0x0101031f to 0x01010328 fills indices 0 to 9, then come
     * 0x010103fa and 0x01010440, so the first app value, 0x7f040137, is index 12.
     */
    public static final int[] styleableIds69 = new int[] {
            +0x0101031f,
            +0x01010320,
            +0x01010321,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103fa,
            +0x01010440,
            +0x7f040137,
            +0x7f0401da,
            +0x7f0402df,
            +0x7f0402e1,
            +0x7f040459,
            +0x7f04045b
    };
    /**
     * Twenty entries. It keeps 0x0101031f but drops 0x01010320 and 0x01010321, so 0x7f040137 is
     * index 10 here against 12 in styleableIds69. It ends with 0x7f04047e to 0x7f040481 at indices
     * 16 to 19.
     */
    public static final int[] styleableIds70 = new int[] {
            +0x0101031f,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103fa,
            +0x01010440,
            +0x7f040137,
            +0x7f0401da,
            +0x7f0402df,
            +0x7f0402e1,
            +0x7f040459,
            +0x7f04045b,
            +0x7f04047e,
            +0x7f04047f,
            +0x7f040480,
            +0x7f040481
    };
    /**
     * Empty, like styleableIds4, as are the next two arrays. Each of the three is a separate
     * zero-length object.
     */
    public static final int[] styleableIds71 = new int[] {
    };
    public static final int[] styleableIds72 = new int[] {
    };
    public static final int[] styleableIds73 = new int[] {
    };
    /**
     * Twelve entries, all from 0x7f04. The run 0x7f04030d to 0x7f040310 fills indices 6 to 9,
     * right after 0x7f04030b at index 5.
     */
    public static final int[] styleableIds74 = new int[] {
            +0x7f040137,
            +0x7f04015f,
            +0x7f0401da,
            +0x7f04022d,
            +0x7f0402e1,
            +0x7f04030b,
            +0x7f04030d,
            +0x7f04030e,
            +0x7f04030f,
            +0x7f040310,
            +0x7f04039b,
            +0x7f040459
    };
    /**
     * Twenty entries. The first sixteen match styleableIds70 value for value, but the tail is
     * 0x7f04047d to 0x7f040480 rather than 0x7f04047e to 0x7f040481. So 0x7f04047e is index 17
     * here and index 16 there.
     */
    public static final int[] styleableIds75 = new int[] {
            +0x0101031f,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103fa,
            +0x01010440,
            +0x7f040137,
            +0x7f0401da,
            +0x7f0402df,
            +0x7f0402e1,
            +0x7f040459,
            +0x7f04045b,
            +0x7f04047d,
            +0x7f04047e,
            +0x7f04047f,
            +0x7f040480
    };
    /**
     * Ten entries, all from 0x7f04, ending with the run 0x7f04045d to 0x7f04045f at indices 7 to
     * 9.
     */
    public static final int[] styleableIds76 = new int[] {
            +0x7f0401da,
            +0x7f0402e1,
            +0x7f0402e2,
            +0x7f0402e3,
            +0x7f0402f2,
            +0x7f0402f4,
            +0x7f0402f5,
            +0x7f04045d,
            +0x7f04045e,
            +0x7f04045f
    };
    /**
     * Sixty-seven entries. The app run from 0x7f04023e skips 0x7f04025d and 0x7f040268, so the
     * value at any position past those gaps cannot be found by counting from 0x7f04023e. Four
     * separate values, 0x7f0402bd to 0x7f0402c9, close the array.
     */
    public static final int[] styleableIds77 = new int[] {
            +0x010100c4,
            +0x010100f4,
            +0x010100f5,
            +0x010100f7,
            +0x010100f8,
            +0x010100f9,
            +0x010100fa,
            +0x010103b5,
            +0x010103b6,
            +0x7f040058,
            +0x7f040059,
            +0x7f04005a,
            +0x7f040091,
            +0x7f04010e,
            +0x7f04023e,
            +0x7f04023f,
            +0x7f040240,
            +0x7f040241,
            +0x7f040242,
            +0x7f040243,
            +0x7f040244,
            +0x7f040245,
            +0x7f040246,
            +0x7f040247,
            +0x7f040248,
            +0x7f040249,
            +0x7f04024a,
            +0x7f04024b,
            +0x7f04024c,
            +0x7f04024d,
            +0x7f04024e,
            +0x7f04024f,
            +0x7f040250,
            +0x7f040251,
            +0x7f040252,
            +0x7f040253,
            +0x7f040254,
            +0x7f040255,
            +0x7f040256,
            +0x7f040257,
            +0x7f040258,
            +0x7f040259,
            +0x7f04025a,
            +0x7f04025b,
            +0x7f04025c,
            +0x7f04025e,
            +0x7f04025f,
            +0x7f040260,
            +0x7f040261,
            +0x7f040262,
            +0x7f040263,
            +0x7f040264,
            +0x7f040265,
            +0x7f040266,
            +0x7f040267,
            +0x7f040269,
            +0x7f04026a,
            +0x7f04026b,
            +0x7f04026c,
            +0x7f04026d,
            +0x7f04026e,
            +0x7f04026f,
            +0x7f040270,
            +0x7f0402bd,
            +0x7f0402c1,
            +0x7f0402c5,
            +0x7f0402c9
    };
    public static final int[] styleableIds78 = new int[] {
            +0x7f040033,
            +0x7f0400be,
            +0x7f0400c1,
            +0x7f04015a,
            +0x7f04015b,
            +0x7f0401fd,
            +0x7f0401fe,
            +0x7f04020e,
            +0x7f040279,
            +0x7f04027a,
            +0x7f04046e
    };
    /**
     * Nine entries. 0x010100c4 is index 1 here, while it is index 0 in styleableIds42, 43, 45, 77
     * and 124 and the only entry of styleableIds158.
     */
    public static final int[] styleableIds79 = new int[] {
            +0x010100af,
            +0x010100c4,
            +0x01010126,
            +0x01010127,
            +0x01010128,
            +0x7f040151,
            +0x7f040156,
            +0x7f0402c2,
            +0x7f04038e
    };
    public static final int[] styleableIds80 = new int[] {
            +0x010100b3,
            +0x010100f4,
            +0x010100f5,
            +0x01010181
    };
    public static final int[] styleableIds81 = new int[] {
            +0x7f040201,
            +0x7f040205
    };
    public static final int[] styleableIds82 = new int[] {
            +0x010102ac,
            +0x010102ad
    };
    public static final int[] styleableIds83 = new int[] {
            +0x7f040047,
            +0x7f040048,
            +0x7f040049,
            +0x7f04004a
    };
    /**
     * Six consecutive values from 0x7f040293 to 0x7f040298.
     */
    public static final int[] styleableIds84 = new int[] {
            +0x7f040293,
            +0x7f040294,
            +0x7f040295,
            +0x7f040296,
            +0x7f040297,
            +0x7f040298
    };
    public static final int[] styleableIds85 = new int[] {
            +0x01010220
    };
    /**
     * Twenty-one entries, with the 0x0101 values at indices 0 to 5. 0x7f040129, which
     * styleableIds130 skips, is index 8 here.
     */
    public static final int[] styleableIds86 = new int[] {
            +0x010100d4,
            +0x010101b7,
            +0x010101b8,
            +0x010101b9,
            +0x010101ba,
            +0x010101e5,
            +0x7f04004e,
            +0x7f04004f,
            +0x7f040129,
            +0x7f040173,
            +0x7f0401f5,
            +0x7f0401f7,
            +0x7f0401f8,
            +0x7f0401f9,
            +0x7f0401fb,
            +0x7f0401fc,
            +0x7f040357,
            +0x7f040385,
            +0x7f040388,
            +0x7f0403b7,
            +0x7f0403b8
    };
    public static final int[] styleableIds87 = new int[] {
            +0x7f040096,
            +0x7f040383,
            +0x7f04039a
    };
    /**
     * Ten entries. 0x0101020d is index 0, and 0x7f04048c to 0x7f04048e fill the last three
     * indices, 7 to 9.
     */
    public static final int[] styleableIds88 = new int[] {
            +0x0101020d,
            +0x7f040141,
            +0x7f040142,
            +0x7f040143,
            +0x7f040144,
            +0x7f0402ef,
            +0x7f040348,
            +0x7f04048c,
            +0x7f04048d,
            +0x7f04048e
    };
    public static final int[] styleableIds89 = new int[] {
            +0x010101b7,
            +0x010101b8,
            +0x010101b9,
            +0x010101ba,
            +0x7f040211,
            +0x7f04021d,
            +0x7f04021e,
            +0x7f040225,
            +0x7f040226,
            +0x7f04022a
    };
    /**
     * Twelve entries. 0x010101e5 at index 0 also appears at index 5 of styleableIds86 and index 6
     * of styleableIds30.
     */
    public static final int[] styleableIds90 = new int[] {
            +0x010101e5,
            +0x7f04008c,
            +0x7f040098,
            +0x7f04009a,
            +0x7f04009b,
            +0x7f04009c,
            +0x7f040357,
            +0x7f040385,
            +0x7f040388,
            +0x7f0403b1,
            +0x7f0403b7,
            +0x7f0403b8
    };
    /**
     * Two entries with exactly the same values as styleableIds93. The two are distinct objects, so
     * each must be edited on its own.
     */
    public static final int[] styleableIds91 = new int[] {
            +0x7f040087,
            +0x7f040471
    };
    public static final int[] styleableIds92 = new int[] {
            +0x7f040152,
            +0x7f040154,
            +0x7f040155,
            +0x7f040157
    };
    public static final int[] styleableIds93 = new int[] {
            +0x7f040087,
            +0x7f040471
    };
    public static final int[] styleableIds94 = new int[] {
            +0x7f040385,
            +0x7f040388
    };
    /**
     * Three entries. The last two, 0x0101057f and 0x7f04027c, are also the last two of
     * styleableIds96, at the same indices 1 and 2, because both arrays have exactly one smaller
     * value in front of them.
     */
    public static final int[] styleableIds95 = new int[] {
            +0x010104b6,
            +0x0101057f,
            +0x7f04027c
    };
    public static final int[] styleableIds96 = new int[] {
            +0x01010034,
            +0x0101057f,
            +0x7f04027c
    };
    public static final int[] styleableIds97 = new int[] {
            +0x7f0400cd,
            +0x7f04022e
    };
    public static final int[] styleableIds98 = new int[] {
            +0x7f0402e9,
            +0x7f0403c0,
            +0x7f040435
    };
    /**
     * Six entries, all from the 0x0101 range. 0x010101e0 at index 5 is not in styleableIds100, so
     * this array is not a subset of it.
     */
    public static final int[] styleableIds99 = new int[] {
            +0x0101000e,
            +0x010100d0,
            +0x01010194,
            +0x010101de,
            +0x010101df,
            +0x010101e0
    };
    /**
     * Twenty-three entries, thirteen from 0x0101 at indices 0 to 12. It includes 0x7f04000d at
     * index 13, the value that styleableIds19 skips.
     */
    public static final int[] styleableIds100 = new int[] {
            +0x01010002,
            +0x0101000e,
            +0x010100d0,
            +0x01010106,
            +0x01010194,
            +0x010101de,
            +0x010101df,
            +0x010101e1,
            +0x010101e2,
            +0x010101e3,
            +0x010101e4,
            +0x010101e5,
            +0x0101026f,
            +0x7f04000d,
            +0x7f040021,
            +0x7f040023,
            +0x7f040030,
            +0x7f040111,
            +0x7f0401fb,
            +0x7f0401fc,
            +0x7f0402f1,
            +0x7f04038c,
            +0x7f040449
    };
    /**
     * Nine entries. The run 0x0101012c to 0x01010131 fills indices 1 to 6, between 0x010100ae at
     * index 0 and the two app values.
     */
    public static final int[] styleableIds101 = new int[] {
            +0x010100ae,
            +0x0101012c,
            +0x0101012d,
            +0x0101012e,
            +0x0101012f,
            +0x01010130,
            +0x01010131,
            +0x7f04032a,
            +0x7f0403b9
    };
    public static final int[] styleableIds102 = new int[] {
            +0x7f0402ca,
            +0x7f0402cb,
            +0x7f0402cc,
            +0x7f0402cd,
            +0x7f0402ce,
            +0x7f0402cf
    };
    public static final int[] styleableIds103 = new int[] {
            +0x7f040034,
            +0x7f04015f,
            +0x7f0402de,
            +0x7f0402e0,
            +0x7f04030b,
            +0x7f040459
    };
    public static final int[] styleableIds104 = new int[] {
            +0x7f0402f3,
            +0x7f0402f6
    };
    public static final int[] styleableIds105 = new int[] {
            +0x7f040037,
            +0x7f040136,
            +0x7f040236,
            +0x7f0402d0,
            +0x7f0402df,
            +0x7f040390
    };
    public static final int[] styleableIds106 = new int[] {
            +0x7f040145,
            +0x7f040237
    };
    public static final int[] styleableIds107 = new int[] {
            +0x7f0403ea,
            +0x7f0403eb,
            +0x7f0403ec
    };
    /**
     * Five entries. 0x010101a5 at index 2 is also index 0 of styleableIds40 and styleableIds65.
     */
    public static final int[] styleableIds108 = new int[] {
            +0x01010155,
            +0x01010159,
            +0x010101a5,
            +0x7f040292,
            +0x7f040385
    };
    public static final int[] styleableIds109 = new int[] {
            +0x7f04004e,
            +0x7f040173,
            +0x7f04020f,
            +0x7f040210,
            +0x7f040215,
            +0x7f040216,
            +0x7f04021a,
            +0x7f04021b,
            +0x7f04021c,
            +0x7f040228,
            +0x7f040229,
            +0x7f04022a,
            +0x7f040233,
            +0x7f0402c3
    };
    public static final int[] styleableIds110 = new int[] {
            +0x7f0401e0,
            +0x7f040218,
            +0x7f0402c4
    };
    /**
     * Thirty-four entries, four from 0x0101 at indices 0 to 3. 0x7f04021d to 0x7f040223 form an
     * unbroken run at indices 16 to 22.
     */
    public static final int[] styleableIds111 = new int[] {
            +0x010100b3,
            +0x010100d4,
            +0x010100dd,
            +0x0101011f,
            +0x7f04006b,
            +0x7f040154,
            +0x7f040155,
            +0x7f04016a,
            +0x7f040173,
            +0x7f0401e0,
            +0x7f040210,
            +0x7f040212,
            +0x7f040214,
            +0x7f040215,
            +0x7f040216,
            +0x7f040217,
            +0x7f04021d,
            +0x7f04021e,
            +0x7f04021f,
            +0x7f040220,
            +0x7f040221,
            +0x7f040222,
            +0x7f040223,
            +0x7f040227,
            +0x7f04022a,
            +0x7f04022b,
            +0x7f0402c3,
            +0x7f040385,
            +0x7f040388,
            +0x7f0403ba,
            +0x7f0403bb,
            +0x7f0403bc,
            +0x7f0403bd,
            +0x7f04044a
    };
    public static final int[] styleableIds112 = new int[] {
            +0x7f0400ca,
            +0x7f0403e9
    };
    public static final int[] styleableIds113 = new int[] {
            +0x7f04015c,
            +0x7f04015d,
            +0x7f04015e,
            +0x7f04027b,
            +0x7f0402b9,
            +0x7f0402c0,
            +0x7f0402e4,
            +0x7f0402ed,
            +0x7f0402f7,
            +0x7f04044b,
            +0x7f04044c,
            +0x7f04044d
    };
    /**
     * Seventeen consecutive values from 0x7f040333 to 0x7f040343. Here the index equals the value
     * minus 0x7f040333, so 0x7f04033b is index 8, but positions should still be read from the
     * array itself.
     */
    public static final int[] styleableIds114 = new int[] {
            +0x7f040333,
            +0x7f040334,
            +0x7f040335,
            +0x7f040336,
            +0x7f040337,
            +0x7f040338,
            +0x7f040339,
            +0x7f04033a,
            +0x7f04033b,
            +0x7f04033c,
            +0x7f04033d,
            +0x7f04033e,
            +0x7f04033f,
            +0x7f040340,
            +0x7f040341,
            +0x7f040342,
            +0x7f040343
    };
    public static final int[] styleableIds115 = new int[] {
            +0x7f04020a
    };
    /**
     * Six entries, each also present in styleableIds117 but at other indices there. 0x7f040122 is
     * 0 here and 1 there, 0x7f0401ab is 1 here and 3 there, and 0x7f040395 is 5 here and 13 there.
     */
    public static final int[] styleableIds116 = new int[] {
            +0x7f040122,
            +0x7f0401ab,
            +0x7f040351,
            +0x7f040356,
            +0x7f040394,
            +0x7f040395
    };
    /**
     * Eighteen entries, covering all of styleableIds116 plus twelve more. Index 9, 0x7f040352, is
     * also the only entry of styleableIds20.
     */
    public static final int[] styleableIds117 = new int[] {
            +0x7f040043,
            +0x7f040122,
            +0x7f040148,
            +0x7f0401ab,
            +0x7f0401ea,
            +0x7f0401eb,
            +0x7f04022c,
            +0x7f04031b,
            +0x7f040351,
            +0x7f040352,
            +0x7f040356,
            +0x7f040393,
            +0x7f040394,
            +0x7f040395,
            +0x7f040397,
            +0x7f0403c8,
            +0x7f040472,
            +0x7f040473
    };
    public static final int[] styleableIds118 = new int[] {
            +0x01010176,
            +0x010102c9,
            +0x7f0402f8
    };
    public static final int[] styleableIds119 = new int[] {
            +0x7f0403ae
    };
    public static final int[] styleableIds120 = new int[] {
            +0x010100dc,
            +0x0101031f,
            +0x7f04025d,
            +0x7f0402df,
            +0x7f04047a
    };
    public static final int[] styleableIds121 = new int[] {
            +0x7f0402af
    };
    public static final int[] styleableIds122 = new int[] {
            +0x7f0402c7,
            +0x7f040475
    };
    public static final int[] styleableIds123 = new int[] {
            +0x7f0402fb,
            +0x7f040301
    };
    public static final int[] styleableIds124 = new int[] {
            +0x010100c4,
            +0x010100eb,
            +0x010100f1,
            +0x7f0401a6,
            +0x7f0401a7,
            +0x7f0401a8,
            +0x7f0401a9,
            +0x7f0401aa,
            +0x7f040238,
            +0x7f040355,
            +0x7f0403a0,
            +0x7f0403a6
    };
    /**
     * Thirteen entries: 0x0101011d at index 0, then the unbroken run 0x7f040358 to 0x7f040363 at
     * indices 1 to 12.
     */
    public static final int[] styleableIds125 = new int[] {
            +0x0101011d,
            +0x7f040358,
            +0x7f040359,
            +0x7f04035a,
            +0x7f04035b,
            +0x7f04035c,
            +0x7f04035d,
            +0x7f04035e,
            +0x7f04035f,
            +0x7f040360,
            +0x7f040361,
            +0x7f040362,
            +0x7f040363
    };
    /**
     * A single entry, with the same value as styleableIds127. The two arrays are separate objects.
     */
    public static final int[] styleableIds126 = new int[] {
            +0x7f040209
    };
    public static final int[] styleableIds127 = new int[] {
            +0x7f040209
    };
    public static final int[] styleableIds128 = new int[] {
            +0x7f040062
    };
    /**
     * Seventeen entries, four from 0x0101 at indices 0 to 3. 0x7f0400cf at index 4 also appears at
     * index 25 of styleableIds30.
     */
    public static final int[] styleableIds129 = new int[] {
            +0x010100da,
            +0x0101011f,
            +0x01010220,
            +0x01010264,
            +0x7f0400cf,
            +0x7f04010a,
            +0x7f040146,
            +0x7f0401dd,
            +0x7f0401ff,
            +0x7f040235,
            +0x7f040344,
            +0x7f040345,
            +0x7f04037d,
            +0x7f04037e,
            +0x7f0403be,
            +0x7f0403c7,
            +0x7f04047b
    };
    /**
     * Ten entries. 0x7f040129 is skipped, so 0x7f040128 is index 4 and 0x7f04012a is index 5.
     */
    public static final int[] styleableIds130 = new int[] {
            +0x7f040124,
            +0x7f040125,
            +0x7f040126,
            +0x7f040127,
            +0x7f040128,
            +0x7f04012a,
            +0x7f04012b,
            +0x7f04012c,
            +0x7f04012d,
            +0x7f04012e
    };
    public static final int[] styleableIds131 = new int[] {
            +0x7f040118,
            +0x7f040119,
            +0x7f04011a,
            +0x7f04011b,
            +0x7f04011c,
            +0x7f04011d,
            +0x7f04011e,
            +0x7f040385,
            +0x7f040388,
            +0x7f0403b7,
            +0x7f0403b8
    };
    /**
     * Thirty-one entries: styleableIds63 with 0x7f040025 and 0x7f040027 added at indices 0 and 2.
     * Every value from 0x7f040046 on sits two places later than in styleableIds63.
     */
    public static final int[] styleableIds132 = new int[] {
            +0x7f040025,
            +0x7f040026,
            +0x7f040027,
            +0x7f040046,
            +0x7f0401a3,
            +0x7f0401a4,
            +0x7f0401a5,
            +0x7f0402fa,
            +0x7f040313,
            +0x7f040314,
            +0x7f04032b,
            +0x7f04032e,
            +0x7f04032f,
            +0x7f040330,
            +0x7f040353,
            +0x7f040354,
            +0x7f040365,
            +0x7f040366,
            +0x7f040367,
            +0x7f040368,
            +0x7f040369,
            +0x7f04036b,
            +0x7f04036c,
            +0x7f04036d,
            +0x7f04036e,
            +0x7f04036f,
            +0x7f040370,
            +0x7f040371,
            +0x7f040372,
            +0x7f040373,
            +0x7f040478
    };
    /**
     * Twenty-two entries, five from 0x0101 at indices 0 to 4. 0x7f040423 to 0x7f040427 fill
     * indices 9 to 13, and 0x7f04042b to 0x7f04042d follow at 14 to 16.
     */
    public static final int[] styleableIds133 = new int[] {
            +0x0101000e,
            +0x01010024,
            +0x01010146,
            +0x010102de,
            +0x010102df,
            +0x7f0401de,
            +0x7f0401df,
            +0x7f040231,
            +0x7f040232,
            +0x7f040423,
            +0x7f040424,
            +0x7f040425,
            +0x7f040426,
            +0x7f040427,
            +0x7f04042b,
            +0x7f04042c,
            +0x7f04042d,
            +0x7f040431,
            +0x7f040450,
            +0x7f040451,
            +0x7f040452,
            +0x7f040454
    };
    /**
     * Thirteen consecutive values from 0x7f040461 to 0x7f04046d, so 0x7f040467, for example, is
     * index 6.
     */
    public static final int[] styleableIds134 = new int[] {
            +0x7f040461,
            +0x7f040462,
            +0x7f040463,
            +0x7f040464,
            +0x7f040465,
            +0x7f040466,
            +0x7f040467,
            +0x7f040468,
            +0x7f040469,
            +0x7f04046a,
            +0x7f04046b,
            +0x7f04046c,
            +0x7f04046d
    };
    public static final int[] styleableIds135 = new int[] {
            +0x7f04039d,
            +0x7f04039e,
            +0x7f04039f
    };
    public static final int[] styleableIds136 = new int[] {
            +0x0101011f,
            +0x7f040022,
            +0x7f040035,
            +0x7f04004b,
            +0x7f04004e,
            +0x7f04004f,
            +0x7f040173,
            +0x7f0402ba
    };
    public static final int[] styleableIds137 = new int[] {
            +0x010100b2,
            +0x01010176,
            +0x0101017b,
            +0x01010262,
            +0x7f040325
    };
    public static final int[] styleableIds138 = new int[] {
            +0x010100d0,
            +0x7f04010f
    };
    /**
     * Same values in the same order as styleableIds8, held in a separate object.
     */
    public static final int[] styleableIds139 = new int[] {
            +0x0101011c,
            +0x01010194,
            +0x01010195,
            +0x01010196,
            +0x0101030c,
            +0x0101030d
    };
    public static final int[] styleableIds140 = new int[] {
            +0x01010199
    };
    public static final int[] styleableIds141 = new int[] {
            +0x7f040147
    };
    public static final int[] styleableIds142 = new int[] {
            +0x7f04014f
    };
    public static final int[] styleableIds143 = new int[] {
            +0x01010124,
            +0x01010125,
            +0x01010142,
            +0x7f040391,
            +0x7f0403a4,
            +0x7f0403c9,
            +0x7f0403ca,
            +0x7f0403cc,
            +0x7f040428,
            +0x7f040429,
            +0x7f04042a,
            +0x7f04044f,
            +0x7f040456,
            +0x7f040457
    };
    public static final int[] styleableIds144 = new int[] {
            +0x7f040471
    };
    public static final int[] styleableIds145 = new int[] {
            +0x01010002,
            +0x010100f2,
            +0x0101014f
    };
    /**
     * Twenty-six entries. The run 0x7f0403cd to 0x7f0403e2 fills indices 0 to 21, then 0x7f0403e3
     * and 0x7f0403e5 are skipped, so 0x7f0403e4 is index 22 and 0x7f0403e6 is index 23.
     */
    public static final int[] styleableIds146 = new int[] {
            +0x7f0403cd,
            +0x7f0403ce,
            +0x7f0403cf,
            +0x7f0403d0,
            +0x7f0403d1,
            +0x7f0403d2,
            +0x7f0403d3,
            +0x7f0403d4,
            +0x7f0403d5,
            +0x7f0403d6,
            +0x7f0403d7,
            +0x7f0403d8,
            +0x7f0403d9,
            +0x7f0403da,
            +0x7f0403db,
            +0x7f0403dc,
            +0x7f0403dd,
            +0x7f0403de,
            +0x7f0403df,
            +0x7f0403e0,
            +0x7f0403e1,
            +0x7f0403e2,
            +0x7f0403e4,
            +0x7f0403e6,
            +0x7f0403e7,
            +0x7f0403e8
    };
    /**
     * Sixteen entries, twelve from 0x0101 at indices 0 to 11. The four app values at indices 12 to
     * 15 also occur in styleableIds18, at indices 16, 17, 20 and 21.
     */
    public static final int[] styleableIds147 = new int[] {
            +0x01010095,
            +0x01010096,
            +0x01010097,
            +0x01010098,
            +0x0101009a,
            +0x0101009b,
            +0x01010161,
            +0x01010162,
            +0x01010163,
            +0x01010164,
            +0x010103ac,
            +0x01010585,
            +0x7f0401cb,
            +0x7f0401d5,
            +0x7f0403ed,
            +0x7f04041e
    };
    public static final int[] styleableIds148 = new int[] {
            +0x7f040419
    };
    /**
     * Sixty-five entries. 0x7f04006f to 0x7f040079 fill indices 5 to 15, and several shorter runs
     * follow. 0x7f040385 and 0x7f040388 sit at indices 55 and 56, and 0x7f0403c6 closes the array
     * at index 64.
     */
    public static final int[] styleableIds149 = new int[] {
            +0x0101000e,
            +0x0101009a,
            +0x0101011f,
            +0x0101013f,
            +0x01010150,
            +0x7f04006f,
            +0x7f040070,
            +0x7f040071,
            +0x7f040072,
            +0x7f040073,
            +0x7f040074,
            +0x7f040075,
            +0x7f040076,
            +0x7f040077,
            +0x7f040078,
            +0x7f040079,
            +0x7f04012f,
            +0x7f040130,
            +0x7f040131,
            +0x7f040132,
            +0x7f040133,
            +0x7f040134,
            +0x7f040179,
            +0x7f04017a,
            +0x7f04017b,
            +0x7f04017c,
            +0x7f04017d,
            +0x7f04017e,
            +0x7f040183,
            +0x7f040184,
            +0x7f040185,
            +0x7f040186,
            +0x7f040187,
            +0x7f040188,
            +0x7f040189,
            +0x7f04018c,
            +0x7f0401e2,
            +0x7f0401e3,
            +0x7f0401e4,
            +0x7f0401e5,
            +0x7f0401ec,
            +0x7f0401ed,
            +0x7f0401ee,
            +0x7f0401ef,
            +0x7f040306,
            +0x7f040307,
            +0x7f040308,
            +0x7f040309,
            +0x7f04030a,
            +0x7f040315,
            +0x7f040316,
            +0x7f040317,
            +0x7f040327,
            +0x7f040328,
            +0x7f040329,
            +0x7f040385,
            +0x7f040388,
            +0x7f0403a8,
            +0x7f0403a9,
            +0x7f0403aa,
            +0x7f0403ab,
            +0x7f0403ac,
            +0x7f0403c4,
            +0x7f0403c5,
            +0x7f0403c6
    };
    public static final int[] styleableIds150 = new int[] {
            +0x01010034,
            +0x7f040180,
            +0x7f040181
    };
    /**
     * Thirty entries. 0x7f040112 to 0x7f040117 fill indices 5 to 10. The same six values are
     * indices 3 to 8 of styleableIds1, so the offset between the two arrays is two for this run.
     */
    public static final int[] styleableIds151 = new int[] {
            +0x010100af,
            +0x01010140,
            +0x7f040082,
            +0x7f0400d7,
            +0x7f0400d8,
            +0x7f040112,
            +0x7f040113,
            +0x7f040114,
            +0x7f040115,
            +0x7f040116,
            +0x7f040117,
            +0x7f04028f,
            +0x7f040290,
            +0x7f0402bb,
            +0x7f0402c3,
            +0x7f0402e7,
            +0x7f0402e8,
            +0x7f040325,
            +0x7f0403bf,
            +0x7f0403c1,
            +0x7f0403c2,
            +0x7f040434,
            +0x7f040438,
            +0x7f040439,
            +0x7f04043a,
            +0x7f04043b,
            +0x7f04043c,
            +0x7f04043d,
            +0x7f04043f,
            +0x7f040440
    };
    public static final int[] styleableIds152 = new int[] {
            +0x01010034,
            +0x01010098,
            +0x010100d5,
            +0x010100f6,
            +0x0101013f,
            +0x01010140,
            +0x0101014f,
            +0x7f04004e
    };
    /**
     * Eleven entries, all from 0x0101: the run 0x01010320 to 0x01010328 at indices 0 to 8, then
     * 0x010103fa and 0x01010440.
     */
    public static final int[] styleableIds153 = new int[] {
            +0x01010320,
            +0x01010321,
            +0x01010322,
            +0x01010323,
            +0x01010324,
            +0x01010325,
            +0x01010326,
            +0x01010327,
            +0x01010328,
            +0x010103fa,
            +0x01010440
    };
    /**
     * Eleven entries. 0x010100d0 is index 0, and the ten app values follow up to 0x7f04045a at
     * index 10.
     */
    public static final int[] styleableIds154 = new int[] {
            +0x010100d0,
            +0x7f040042,
            +0x7f04010c,
            +0x7f04010d,
            +0x7f04016e,
            +0x7f040237,
            +0x7f0402dc,
            +0x7f04030b,
            +0x7f0403a7,
            +0x7f040458,
            +0x7f04045a
    };
    public static final int[] styleableIds155 = new int[] {
            +0x7f04010f,
            +0x7f04034d,
            +0x7f04034e,
            +0x7f04034f,
            +0x7f040350
    };
    /**
     * Five entries. 0x01010000 at index 0 is the smallest value in any of these arrays.
     */
    public static final int[] styleableIds156 = new int[] {
            +0x01010000,
            +0x010100da,
            +0x7f0402fd,
            +0x7f040300,
            +0x7f040420
    };
    public static final int[] styleableIds157 = new int[] {
            +0x010100d4,
            +0x7f04004e,
            +0x7f04004f
    };
    public static final int[] styleableIds158 = new int[] {
            +0x010100c4
    };
    /**
     * Three entries, all from 0x0101: 0x010100d0 at index 0, then 0x010100f2 and 0x010100f3.
     */
    public static final int[] styleableIds159 = new int[] {
            +0x010100d0,
            +0x010100f2,
            +0x010100f3
    };
}
