/*
 * Maps int codes to short letter strings and composes them: the constructor fills four HashMaps,
 * and the inner ComposedKey.toString reads them through its enclosing KeyMapper. toString tries
 * three paths in a fixed order: a positive directCode becomes one char, a positive compatCode is
 * one compatMap lookup, and otherwise the initialMap and medialMap results are joined with an
 * optional finalMap result.
 */
package app.util;

import java.util.HashMap;

/**
 * Four lookup tables from an int code to a string of one to three letters. Several codes share a
 * value, e.g. 4412 and 4414 both give "t", so a string cannot be mapped back to one code.
 */
public final class KeyMapper {
    /**
     * Static and never assigned by the constructor, so building a KeyMapper leaves this field as
     * it was.
     */
    public static KeyMapper instance;
    /**
     * Keys 4352 to 4446 with gaps (4379, 4381 and others absent); get on a gap returns null.
     */
    public final HashMap initialMap = new HashMap();
    /**
     * Keys 4449 to 4519; 4509 to 4514 are absent.
     */
    public final HashMap medialMap = new HashMap();
    /**
     * Keys 4520 to 4607, with gaps.
     */
    public final HashMap finalMap = new HashMap();
    /**
     * Keys 12593 to 12684, with gaps such as 12644 and 12656 to 12676.
     */
    public final HashMap compatMap = new HashMap();

    /**
     * Fills all four tables; every instance builds its own copies.
     */
    public KeyMapper() {
        // Raw maps with autoboxed Integer keys: get must receive an int or Integer, since a char
        // or long argument boxes to Character or Long and never matches.
        HashMap hashMap = this.initialMap;
        // 4352 to 4370 are the nineteen single-letter initial values, and case counts: 4352 gives
        // "r" but 4353 gives "R".
        hashMap.put(4352, "r");
        hashMap.put(4353, "R");
        hashMap.put(4354, "s");
        hashMap.put(4355, "e");
        hashMap.put(4356, "E");
        hashMap.put(4357, "f");
        hashMap.put(4358, "a");
        hashMap.put(4359, "q");
        hashMap.put(4360, "Q");
        hashMap.put(4361, "t");
        hashMap.put(4362, "T");
        hashMap.put(4363, "d");
        hashMap.put(4364, "w");
        hashMap.put(4365, "W");
        hashMap.put(4366, "c");
        hashMap.put(4367, "z");
        hashMap.put(4368, "x");
        hashMap.put(4369, "v");
        hashMap.put(4370, "g");
        // From 4371 on, values chain single-letter values of this table, e.g. 4371 "sr" is 4354's
        // "s" then 4352's "r".
        hashMap.put(4371, "sr");
        hashMap.put(4372, "ss");
        hashMap.put(4373, "se");
        hashMap.put(4374, "sq");
        hashMap.put(4375, "er");
        hashMap.put(4376, "fs");
        hashMap.put(4377, "ff");
        hashMap.put(4378, "fg");
        hashMap.put(4380, "aq");
        hashMap.put(4382, "qr");
        hashMap.put(4383, "qs");
        hashMap.put(4384, "qe");
        hashMap.put(4385, "qt");
        // 4386 to 4390, 4403 and 4404 are the only three-letter initial values.
        hashMap.put(4386, "qtr");
        hashMap.put(4387, "qte");
        hashMap.put(4388, "qtq");
        hashMap.put(4389, "qtt");
        hashMap.put(4390, "qtw");
        hashMap.put(4391, "qw");
        hashMap.put(4392, "qc");
        hashMap.put(4393, "qx");
        hashMap.put(4394, "qv");
        // 4395 and 4396 are absent too, as are 4416, 4422, 4439 and 4441; any of them as
        // initialIndex puts "null" in the output.
        hashMap.put(4397, "tr");
        hashMap.put(4398, "ts");
        hashMap.put(4399, "te");
        hashMap.put(4400, "tf");
        hashMap.put(4401, "ta");
        hashMap.put(4402, "tq");
        hashMap.put(4403, "tqr");
        hashMap.put(4404, "ttt");
        hashMap.put(4405, "td");
        hashMap.put(4406, "tw");
        hashMap.put(4407, "tc");
        hashMap.put(4408, "tz");
        hashMap.put(4409, "tx");
        hashMap.put(4410, "tv");
        hashMap.put(4411, "tg");
        // 4412 to 4415 repeat the values of 4361 and 4362, so output cannot tell these codes
        // apart.
        hashMap.put(4412, "t");
        hashMap.put(4413, "T");
        hashMap.put(4414, "t");
        hashMap.put(4415, "T");
        hashMap.put(4417, "dr");
        hashMap.put(4418, "de");
        hashMap.put(4419, "da");
        hashMap.put(4420, "dq");
        hashMap.put(4421, "dt");
        hashMap.put(4423, "dd");
        hashMap.put(4424, "dw");
        hashMap.put(4425, "dc");
        hashMap.put(4426, "dx");
        hashMap.put(4427, "dv");
        // 4428, 4430 to 4433 and 4436 repeat the single letters of 4363 to 4366, so they add to
        // the duplicates noted above.
        hashMap.put(4428, "d");
        hashMap.put(4429, "wd");
        hashMap.put(4430, "w");
        hashMap.put(4431, "W");
        hashMap.put(4432, "w");
        hashMap.put(4433, "W");
        hashMap.put(4434, "cz");
        hashMap.put(4435, "cg");
        hashMap.put(4436, "c");
        hashMap.put(4437, "vq");
        hashMap.put(4438, "vg");
        hashMap.put(4440, "gg");
        hashMap.put(4442, "re");
        hashMap.put(4443, "st");
        hashMap.put(4444, "sw");
        hashMap.put(4445, "sg");
        hashMap.put(4446, "ef");
        // Medial single letters are 4449 to 4457, 4461, 4462, 4466, 4467 and 4469; the pairs
        // between join two of them, e.g. 4458 "hk" is 4457's "h" plus 4449's "k".
        this.medialMap.put(4449, "k");
        this.medialMap.put(4450, "o");
        this.medialMap.put(4451, "i");
        // hashMap2 is the same object as this.medialMap, so puts through either name fill one
        // table.
        HashMap hashMap2 = this.medialMap;
        hashMap2.put(4452, "O");
        hashMap2.put(4453, "j");
        hashMap2.put(4454, "p");
        hashMap2.put(4455, "u");
        hashMap2.put(4456, "P");
        hashMap2.put(4457, "h");
        hashMap2.put(4458, "hk");
        hashMap2.put(4459, "ho");
        hashMap2.put(4460, "hl");
        hashMap2.put(4461, "y");
        hashMap2.put(4462, "n");
        hashMap2.put(4463, "nj");
        hashMap2.put(4464, "np");
        hashMap2.put(4465, "nl");
        hashMap2.put(4466, "b");
        hashMap2.put(4467, "m");
        hashMap2.put(4468, "ml");
        hashMap2.put(4469, "l");
        // Same value as 4458; later entries here also repeat earlier values (4479 and 4474 both
        // give "hj").
        hashMap2.put(4470, "hk");
        hashMap2.put(4471, "nk");
        hashMap2.put(4472, "hi");
        hashMap2.put(4473, "yi");
        hashMap2.put(4474, "hj");
        hashMap2.put(4475, "nj");
        hashMap2.put(4476, "mj");
        hashMap2.put(4477, "hu");
        hashMap2.put(4478, "nu");
        hashMap2.put(4479, "hj");
        hashMap2.put(4480, "nP");
        hashMap2.put(4481, "hP");
        hashMap2.put(4482, "hh");
        hashMap2.put(4483, "hn");
        hashMap2.put(4484, "yi");
        hashMap2.put(4485, "yO");
        hashMap2.put(4486, "yu");
        hashMap2.put(4487, "yh");
        hashMap2.put(4488, "yl");
        hashMap2.put(4489, "nk");
        hashMap2.put(4490, "no");
        // 4491 "njm" and 4503 "mln" are the only three-letter medial values.
        hashMap2.put(4491, "njm");
        hashMap2.put(4492, "nP");
        hashMap2.put(4493, "nn");
        hashMap2.put(4494, "bk");
        hashMap2.put(4495, "bj");
        hashMap2.put(4496, "bp");
        hashMap2.put(4497, "bu");
        hashMap2.put(4498, "bP");
        hashMap2.put(4499, "bn");
        hashMap2.put(4500, "bl");
        hashMap2.put(4501, "mn");
        hashMap2.put(4502, "mm");
        hashMap2.put(4503, "mln");
        hashMap2.put(4504, "lk");
        hashMap2.put(4505, "li");
        hashMap2.put(4506, "hl");
        hashMap2.put(4507, "nl");
        hashMap2.put(4508, "ml");
        hashMap2.put(4515, "mk");
        hashMap2.put(4516, "ni");
        hashMap2.put(4517, "ui");
        this.medialMap.put(4518, "hi");
        this.medialMap.put(4519, "hO");
        // Final entries start here; 4520 gives the same "r" as initial 4352, so only position in
        // the result distinguishes them.
        this.finalMap.put(4520, "r");
        // Key ranges of the four tables do not overlap: initial stays at or below 4446, medial
        // runs 4449 to 4519, final 4520 to 4607 and compat from 12593, so a code is a key in at
        // most one table.
        HashMap hashMap3 = this.finalMap;
        hashMap3.put(4521, "R");
        // The three-letter final values are 4548, 4556, 4559 and 4561 to 4564; all others have one
        // or two letters.
        hashMap3.put(4522, "rt");
        hashMap3.put(4523, "s");
        hashMap3.put(4524, "sw");
        hashMap3.put(4525, "sg");
        hashMap3.put(4526, "e");
        hashMap3.put(4527, "f");
        hashMap3.put(4528, "fr");
        hashMap3.put(4529, "fa");
        hashMap3.put(4530, "fq");
        hashMap3.put(4531, "ft");
        hashMap3.put(4532, "fx");
        hashMap3.put(4533, "fv");
        hashMap3.put(4534, "fg");
        hashMap3.put(4535, "a");
        hashMap3.put(4536, "q");
        hashMap3.put(4537, "qt");
        hashMap3.put(4538, "t");
        hashMap3.put(4539, "T");
        hashMap3.put(4540, "d");
        hashMap3.put(4541, "w");
        hashMap3.put(4542, "c");
        hashMap3.put(4543, "z");
        hashMap3.put(4544, "x");
        hashMap3.put(4545, "v");
        hashMap3.put(4546, "g");
        hashMap3.put(4547, "rf");
        hashMap3.put(4548, "rtr");
        hashMap3.put(4549, "sr");
        hashMap3.put(4550, "se");
        hashMap3.put(4551, "st");
        // 4552 is absent, as are 4565, 4567, 4569, 4575, 4578, 4582, 4587 to 4594, 4596 and 4601;
        // a finalIndex on one of these appends "null".
        hashMap3.put(4553, "sx");
        hashMap3.put(4554, "er");
        hashMap3.put(4555, "ef");
        hashMap3.put(4556, "frt");
        hashMap3.put(4557, "fs");
        hashMap3.put(4558, "fe");
        hashMap3.put(4559, "feg");
        hashMap3.put(4560, "ff");
        hashMap3.put(4561, "far");
        hashMap3.put(4562, "fat");
        hashMap3.put(4563, "fqt");
        hashMap3.put(4564, "fqg");
        hashMap3.put(4566, "fT");
        hashMap3.put(4568, "fz");
        hashMap3.put(4570, "ar");
        hashMap3.put(4571, "af");
        hashMap3.put(4572, "aq");
        hashMap3.put(4573, "at");
        hashMap3.put(4574, "aT");
        hashMap3.put(4576, "ac");
        hashMap3.put(4577, "ag");
        hashMap3.put(4579, "qf");
        hashMap3.put(4580, "qv");
        hashMap3.put(4581, "qg");
        hashMap3.put(4583, "tr");
        hashMap3.put(4584, "te");
        hashMap3.put(4585, "tf");
        hashMap3.put(4586, "tq");
        hashMap3.put(4595, "vq");
        hashMap3.put(4597, "gs");
        hashMap3.put(4598, "gf");
        hashMap3.put(4599, "ga");
        hashMap3.put(4600, "gq");
        hashMap3.put(4602, "rs");
        hashMap3.put(4603, "rq");
        hashMap3.put(4604, "rc");
        hashMap3.put(4605, "rz");
        this.finalMap.put(4606, "rg");
        this.finalMap.put(4607, "ss");
        // Compat entries cover single letters and pairs in one table; 12623 to 12643 repeat medial
        // values such as "k" and "hk".
        this.compatMap.put(12593, "r");
        // compatMap values are returned whole by toString, never joined with the other tables.
        HashMap hashMap4 = this.compatMap;
        hashMap4.put(12594, "R");
        hashMap4.put(12595, "rt");
        hashMap4.put(12596, "s");
        hashMap4.put(12597, "sw");
        hashMap4.put(12598, "sg");
        hashMap4.put(12599, "e");
        hashMap4.put(12600, "E");
        hashMap4.put(12601, "f");
        hashMap4.put(12602, "fr");
        hashMap4.put(12603, "fa");
        hashMap4.put(12604, "fq");
        hashMap4.put(12605, "ft");
        hashMap4.put(12606, "fx");
        hashMap4.put(12607, "fv");
        hashMap4.put(12608, "fg");
        // 12593 to 12622 are thirty entries, and each of their values also appears as an
        // initialMap or finalMap value.
        hashMap4.put(12609, "a");
        hashMap4.put(12610, "q");
        hashMap4.put(12611, "Q");
        hashMap4.put(12612, "qt");
        hashMap4.put(12613, "t");
        hashMap4.put(12614, "T");
        hashMap4.put(12615, "d");
        hashMap4.put(12616, "w");
        hashMap4.put(12617, "W");
        hashMap4.put(12618, "c");
        hashMap4.put(12619, "z");
        hashMap4.put(12620, "x");
        hashMap4.put(12621, "v");
        hashMap4.put(12622, "g");
        hashMap4.put(12623, "k");
        hashMap4.put(12624, "o");
        hashMap4.put(12625, "i");
        hashMap4.put(12626, "O");
        hashMap4.put(12627, "j");
        hashMap4.put(12628, "p");
        hashMap4.put(12629, "u");
        hashMap4.put(12630, "P");
        hashMap4.put(12631, "h");
        hashMap4.put(12632, "hk");
        hashMap4.put(12633, "ho");
        hashMap4.put(12634, "hl");
        hashMap4.put(12635, "y");
        hashMap4.put(12636, "n");
        hashMap4.put(12637, "nj");
        hashMap4.put(12638, "np");
        hashMap4.put(12639, "nl");
        hashMap4.put(12640, "b");
        hashMap4.put(12641, "m");
        hashMap4.put(12642, "ml");
        hashMap4.put(12643, "l");
        // Besides the gaps noted above, 12648, 12652, 12653 and 12678 are absent from compatMap.
        hashMap4.put(12645, "ss");
        hashMap4.put(12646, "se");
        hashMap4.put(12647, "st");
        hashMap4.put(12649, "frt");
        hashMap4.put(12650, "fe");
        hashMap4.put(12651, "fqt");
        hashMap4.put(12654, "aq");
        hashMap4.put(12655, "at");
        hashMap4.put(12677, "gg");
        hashMap4.put(12679, "yi");
        hashMap4.put(12680, "yO");
        hashMap4.put(12681, "yl");
        hashMap4.put(12682, "bu");
        hashMap4.put(12683, "bP");
        // 12684 is the highest key in any of the four tables.
        this.compatMap.put(12684, "bl");
    }

    /**
     * Inner, not static: toString reads the enclosing KeyMapper's tables, so each ComposedKey
     * needs that instance.
     */
    public final class ComposedKey {
        /**
         * Consulted only when directCode is not positive.
         */
        public int compatCode;
        /**
         * Checked before every other field; 0 or below passes control on to compatCode.
         */
        public int directCode;
        /**
         * 0 means no final part; any positive value must be a finalMap key.
         */
        public int finalIndex;
        /**
         * A key into initialMap, not a position; a fresh ComposedKey has every field 0, and
         * toString then gives "nullnull" because 0 is in neither initialMap nor medialMap.
         */
        public int initialIndex;
        /**
         * Always looked up on the initial path, whatever finalIndex holds; a missing key still
         * yields text, not an error.
         */
        public int medialIndex;

        /**
         * Output on the initial path is at most nine letters, three each from initial, medial and
         * final values such as "qtr", "njm" and "rtr".
         */
        @Override
        public String toString() {
            // Order: directCode, then compatCode, then initial plus medial plus optional final.
            int code = this.directCode;
            // Above 0 wins; the int is narrowed to a char, so only its low 16 bits count: 65 gives
            // "A".
            if (code > 0)
                return String.valueOf((char)code);
            // Exceptions from the lookups are caught below and turned into an empty string rather
            // than passed to the caller.
            try {
                // An absent compat key makes toString return null; the initial path is not tried.
                if (this.compatCode > 0)
                    return (String)KeyMapper.this.compatMap.get(this.compatCode);
                // initialIndex is boxed to an Integer here, so it finds entries put with int
                // literals.
                String initial = (String)KeyMapper.this.initialMap.get(this.initialIndex);
                // Absent keys return null, which the concatenation below writes as the text
                // "null".
                String medial = (String)KeyMapper.this.medialMap.get(this.medialIndex);
                // A negative finalIndex counts as no final part, just like 0.
                if (this.finalIndex > 0) {
                    // An absent key yields null here, e.g. 4352, 4449 and 4552 give "rknull".
                    String finalPart = (String)KeyMapper.this.finalMap.get(this.finalIndex);
                    // E.g. initialIndex 4352, medialIndex 4449, finalIndex 4520 gives "r"+"k"+"r"
                    // = "rkr".
                    return initial + medial + finalPart;
                }
                // With finalIndex 0: 4352 and 4449 give "rk".
                return initial + medial;
            } catch (Exception exception) {
                // Only the message goes to standard error; the stack trace is dropped.
                System.err.println("Convert Error : " + exception.getMessage());
                // Callers get the empty string as the only sign of the failure.
                return "";
            }
        }
    }
}
