/*
 * Holds two kinds of constant data with no behaviour: 340 int fields named styleIndexN, each a
 * zero-based position, and 140 int arrays named styleableN, each a list of attribute ids. A
 * position means something only when read against one particular array. The same id often sits at
 * different positions in different arrays, and the same position names different ids in each.
 * Nothing here computes or checks anything; callers read the fields directly, and the abstract
 * class cannot be instantiated with new.
 */
package app.resources;

/**
 * Attribute indices and attribute id arrays used when reading styled resource attributes.
 */
public abstract class ResourceIds {

   /**
    * Holds 9, a zero-based position, so against styleable0 it would select the tenth id,
    * 2130903379. Because the field is static, final and set from a constant, javac copies 9 into
    * each class that reads it, and a changed value reaches those classes only after they are
    * recompiled.
    */
   public final static int styleIndex0 = 9;

   /**
    * Equal values in different fields are not the same slot. The 10 here, also held by
    * styleIndex6, picks 2130903404 from styleable0 but 2130903050 from styleable18, so an index
    * has to be read with its own array.
    */
   public final static int styleIndex1 = 10;

   /**
    * 21 needs an array of at least 22 entries. styleable17, styleable23, styleable73 and
    * styleable115 hold exactly 22, so 21 is the last slot of each, and anything higher would throw
    * ArrayIndexOutOfBoundsException against them.
    */
   public final static int styleIndex2 = 21;

   /**
    * Position 1 is the second entry, so it is already out of range for a one-entry array such as
    * styleable1, whose only valid position is 0.
    */
   public final static int styleIndex3 = 1;

   /**
    * Position 4 is the fifth entry, 2130903336 in styleable0. It is out of range for four-id
    * arrays such as styleable9, styleable11 and styleable14.
    */
   public final static int styleIndex4 = 4;

   /**
    * 40 fits only arrays of 41 or more ids: styleable18, 28, 37, 38, 40, 65 and 129. In the 42-id
    * styleable28 it is the next-to-last slot, holding 2130904210.
    */
   public final static int styleIndex5 = 40;

   public final static int styleIndex6 = 10;

   public final static int styleIndex7 = 11;

   public final static int styleIndex8 = 2;

   public final static int styleIndex9 = 5;

   public final static int styleIndex10 = 41;

   public final static int styleIndex11 = 11;

   public final static int styleIndex12 = 12;

   /**
    * Zero selects the first id of any non-empty array, yet it still throws on the empty styleable3
    * and styleable13.
    */
   public final static int styleIndex13 = 0;

   public final static int styleIndex14 = 0;

   public final static int styleIndex15 = 6;

   /**
    * From styleIndex5 on, one run of values climbs by one every few fields (40, 41, 42, 43 and so
    * on), interleaved with smaller runs. The 42 here already lies past the end of the 42-id
    * styleable28, whose last position is 41.
    */
   public final static int styleIndex16 = 42;

   public final static int styleIndex17 = 12;

   public final static int styleIndex18 = 13;

   public final static int styleIndex19 = 1;

   public final static int styleIndex20 = 1;

   /**
    * 7 is the last slot of an eight-id array such as styleable6, styleable10, styleable44 or
    * styleable132.
    */
   public final static int styleIndex21 = 7;

   public final static int styleIndex22 = 43;

   public final static int styleIndex23 = 13;

   public final static int styleIndex24 = 14;

   public final static int styleIndex25 = 2;

   public final static int styleIndex26 = 2;

   public final static int styleIndex27 = 0;

   public final static int styleIndex28 = 8;

   public final static int styleIndex29 = 44;

   public final static int styleIndex30 = 14;

   public final static int styleIndex31 = 15;

   public final static int styleIndex32 = 9;

   /**
    * 45 is valid only against arrays of 46 or more ids: styleable18, 37, 38, 40, 65 and 129. The
    * shortest of them, styleable129, has 67.
    */
   public final static int styleIndex33 = 45;

   public final static int styleIndex34 = 1;

   public final static int styleIndex35 = 15;

   public final static int styleIndex36 = 16;

   public final static int styleIndex37 = 1;

   public final static int styleIndex38 = 10;

   public final static int styleIndex39 = 46;

   public final static int styleIndex40 = 2;

   public final static int styleIndex41 = 16;

   public final static int styleIndex42 = 17;

   public final static int styleIndex43 = 2;

   public final static int styleIndex44 = 12;

   public final static int styleIndex45 = 47;

   /**
    * Reading an int constant such as this one does not initialize ResourceIds, because javac
    * substitutes the value. The arrays below are built only when the class itself is initialized,
    * for example on the first read of a styleable field.
    */
   public final static int styleIndex46 = 3;

   public final static int styleIndex47 = 17;

   public final static int styleIndex48 = 18;

   public final static int styleIndex49 = 3;

   public final static int styleIndex50 = 14;

   public final static int styleIndex51 = 48;

   public final static int styleIndex52 = 4;

   public final static int styleIndex53 = 18;

   public final static int styleIndex54 = 19;

   public final static int styleIndex55 = 4;

   public final static int styleIndex56 = 0;

   public final static int styleIndex57 = 49;

   public final static int styleIndex58 = 5;

   public final static int styleIndex59 = 19;

   public final static int styleIndex60 = 20;

   public final static int styleIndex61 = 6;

   public final static int styleIndex62 = 0;

   /**
    * Against the 76-id styleable65, 50 would select 2130903707, its 51st id.
    */
   public final static int styleIndex63 = 50;

   public final static int styleIndex64 = 6;

   public final static int styleIndex65 = 20;

   public final static int styleIndex66 = 21;

   public final static int styleIndex67 = 7;

   public final static int styleIndex68 = 0;

   public final static int styleIndex69 = 51;

   public final static int styleIndex70 = 7;

   public final static int styleIndex71 = 21;

   public final static int styleIndex72 = 22;

   public final static int styleIndex73 = 8;

   public final static int styleIndex74 = 0;

   public final static int styleIndex75 = 52;

   public final static int styleIndex76 = 8;

   public final static int styleIndex77 = 22;

   public final static int styleIndex78 = 23;

   public final static int styleIndex79 = 9;

   public final static int styleIndex80 = 1;

   public final static int styleIndex81 = 53;

   public final static int styleIndex82 = 23;

   public final static int styleIndex83 = 0;

   public final static int styleIndex84 = 2;

   /**
    * Against styleable65, 54 would select 2130903711, four slots past the 2130903707 that position
    * 50 gives.
    */
   public final static int styleIndex85 = 54;

   public final static int styleIndex86 = 24;

   public final static int styleIndex87 = 0;

   public final static int styleIndex88 = 0;

   public final static int styleIndex89 = 1;

   public final static int styleIndex90 = 3;

   public final static int styleIndex91 = 55;

   public final static int styleIndex92 = 25;

   public final static int styleIndex93 = 1;

   public final static int styleIndex94 = 1;

   public final static int styleIndex95 = 2;

   public final static int styleIndex96 = 4;

   public final static int styleIndex97 = 56;

   public final static int styleIndex98 = 0;

   public final static int styleIndex99 = 26;

   public final static int styleIndex100 = 2;

   public final static int styleIndex101 = 0;

   public final static int styleIndex102 = 3;

   public final static int styleIndex103 = 5;

   /**
    * The numeric suffix of a field name and the value it stores are unrelated: styleIndex104 holds
    * 59 while styleIndex105 holds 1. Search by value, not by name, when matching a position to an
    * array entry.
    */
   public final static int styleIndex104 = 59;

   public final static int styleIndex105 = 1;

   public final static int styleIndex106 = 27;

   public final static int styleIndex107 = 3;

   public final static int styleIndex108 = 1;

   public final static int styleIndex109 = 4;

   public final static int styleIndex110 = 6;

   public final static int styleIndex111 = 60;

   public final static int styleIndex112 = 2;

   public final static int styleIndex113 = 28;

   public final static int styleIndex114 = 4;

   public final static int styleIndex115 = 2;

   public final static int styleIndex116 = 5;

   public final static int styleIndex117 = 7;

   public final static int styleIndex118 = 61;

   public final static int styleIndex119 = 3;

   public final static int styleIndex120 = 29;

   public final static int styleIndex121 = 0;

   public final static int styleIndex122 = 5;

   public final static int styleIndex123 = 3;

   public final static int styleIndex124 = 6;

   public final static int styleIndex125 = 8;

   /**
    * In styleable129, 62 selects 2130904089, the third of four consecutive ids at positions 60 to
    * 63.
    */
   public final static int styleIndex126 = 62;

   public final static int styleIndex127 = 4;

   public final static int styleIndex128 = 30;

   public final static int styleIndex129 = 1;

   public final static int styleIndex130 = 6;

   public final static int styleIndex131 = 4;

   public final static int styleIndex132 = 7;

   public final static int styleIndex133 = 9;

   public final static int styleIndex134 = 63;

   public final static int styleIndex135 = 5;

   public final static int styleIndex136 = 31;

   public final static int styleIndex137 = 7;

   public final static int styleIndex138 = 5;

   public final static int styleIndex139 = 8;

   public final static int styleIndex140 = 10;

   /**
    * styleable129 ends with 2130904117, 2130904118 and 2130904119 at positions 64 to 66, so 64
    * would select the first of these three.
    */
   public final static int styleIndex141 = 64;

   public final static int styleIndex142 = 6;

   public final static int styleIndex143 = 32;

   public final static int styleIndex144 = 8;

   public final static int styleIndex145 = 6;

   public final static int styleIndex146 = 9;

   public final static int styleIndex147 = 11;

   public final static int styleIndex148 = 65;

   public final static int styleIndex149 = 7;

   public final static int styleIndex150 = 33;

   public final static int styleIndex151 = 9;

   public final static int styleIndex152 = 7;

   public final static int styleIndex153 = 12;

   /**
    * 66 is the largest value held by any index field, so every position here fits an array of 67
    * ids. styleable129 has exactly 67, and its last id, at position 66, is 2130904119.
    */
   public final static int styleIndex154 = 66;

   public final static int styleIndex155 = 8;

   public final static int styleIndex156 = 34;

   public final static int styleIndex157 = 8;

   public final static int styleIndex158 = 13;

   public final static int styleIndex159 = 9;

   /**
    * After the peak at 66 the larger run restarts at 35 and climbs again. 35 is one past the end
    * of the 35-id styleable100, whose positions run 0 to 34.
    */
   public final static int styleIndex160 = 35;

   public final static int styleIndex161 = 0;

   public final static int styleIndex162 = 9;

   public final static int styleIndex163 = 14;

   public final static int styleIndex164 = 0;

   public final static int styleIndex165 = 10;

   public final static int styleIndex166 = 36;

   public final static int styleIndex167 = 1;

   public final static int styleIndex168 = 0;

   public final static int styleIndex169 = 10;

   public final static int styleIndex170 = 15;

   public final static int styleIndex171 = 1;

   public final static int styleIndex172 = 11;

   public final static int styleIndex173 = 37;

   public final static int styleIndex174 = 2;

   public final static int styleIndex175 = 1;

   public final static int styleIndex176 = 11;

   public final static int styleIndex177 = 0;

   public final static int styleIndex178 = 16;

   public final static int styleIndex179 = 2;

   public final static int styleIndex180 = 12;

   /**
    * 39 appears here and again in styleIndex339. The two fields select the same id only when read
    * with the same array.
    */
   public final static int styleIndex181 = 39;

   public final static int styleIndex182 = 3;

   public final static int styleIndex183 = 2;

   public final static int styleIndex184 = 12;

   public final static int styleIndex185 = 1;

   public final static int styleIndex186 = 17;

   public final static int styleIndex187 = 13;

   public final static int styleIndex188 = 40;

   public final static int styleIndex189 = 0;

   public final static int styleIndex190 = 4;

   public final static int styleIndex191 = 3;

   public final static int styleIndex192 = 13;

   public final static int styleIndex193 = 2;

   public final static int styleIndex194 = 18;

   public final static int styleIndex195 = 14;

   /**
    * 41 is the last valid slot of the 42-id styleable28, where it holds 2130904225.
    */
   public final static int styleIndex196 = 41;

   public final static int styleIndex197 = 1;

   public final static int styleIndex198 = 5;

   public final static int styleIndex199 = 4;

   public final static int styleIndex200 = 14;

   public final static int styleIndex201 = 3;

   public final static int styleIndex202 = 19;

   public final static int styleIndex203 = 15;

   public final static int styleIndex204 = 6;

   public final static int styleIndex205 = 15;

   public final static int styleIndex206 = 4;

   public final static int styleIndex207 = 20;

   public final static int styleIndex208 = 16;

   public final static int styleIndex209 = 0;

   public final static int styleIndex210 = 0;

   public final static int styleIndex211 = 7;

   public final static int styleIndex212 = 16;

   public final static int styleIndex213 = 5;

   public final static int styleIndex214 = 21;

   public final static int styleIndex215 = 17;

   public final static int styleIndex216 = 1;

   public final static int styleIndex217 = 1;

   public final static int styleIndex218 = 8;

   public final static int styleIndex219 = 17;

   public final static int styleIndex220 = 6;

   public final static int styleIndex221 = 22;

   public final static int styleIndex222 = 18;

   public final static int styleIndex223 = 0;

   public final static int styleIndex224 = 2;

   public final static int styleIndex225 = 2;

   public final static int styleIndex226 = 9;

   /**
    * Against styleable131, 18 selects 2130904112, an id that styleable0 holds at position 25
    * instead.
    */
   public final static int styleIndex227 = 18;

   public final static int styleIndex228 = 7;

   public final static int styleIndex229 = 23;

   public final static int styleIndex230 = 19;

   public final static int styleIndex231 = 1;

   public final static int styleIndex232 = 3;

   public final static int styleIndex233 = 3;

   public final static int styleIndex234 = 10;

   public final static int styleIndex235 = 19;

   public final static int styleIndex236 = 8;

   public final static int styleIndex237 = 24;

   public final static int styleIndex238 = 0;

   public final static int styleIndex239 = 20;

   public final static int styleIndex240 = 4;

   public final static int styleIndex241 = 4;

   public final static int styleIndex242 = 20;

   public final static int styleIndex243 = 9;

   public final static int styleIndex244 = 25;

   public final static int styleIndex245 = 1;

   public final static int styleIndex246 = 0;

   public final static int styleIndex247 = 5;

   public final static int styleIndex248 = 5;

   public final static int styleIndex249 = 21;

   public final static int styleIndex250 = 26;

   public final static int styleIndex251 = 2;

   public final static int styleIndex252 = 1;

   public final static int styleIndex253 = 6;

   public final static int styleIndex254 = 6;

   public final static int styleIndex255 = 22;

   public final static int styleIndex256 = 27;

   public final static int styleIndex257 = 3;

   public final static int styleIndex258 = 2;

   public final static int styleIndex259 = 7;

   public final static int styleIndex260 = 7;

   public final static int styleIndex261 = 0;

   public final static int styleIndex262 = 23;

   /**
    * 28 is the last slot of the 29-id styleable0, where it holds 2130904268.
    */
   public final static int styleIndex263 = 28;

   public final static int styleIndex264 = 4;

   public final static int styleIndex265 = 8;

   public final static int styleIndex266 = 8;

   public final static int styleIndex267 = 1;

   public final static int styleIndex268 = 24;

   public final static int styleIndex269 = 29;

   public final static int styleIndex270 = 5;

   public final static int styleIndex271 = 0;

   public final static int styleIndex272 = 9;

   public final static int styleIndex273 = 9;

   public final static int styleIndex274 = 25;

   public final static int styleIndex275 = 30;

   public final static int styleIndex276 = 6;

   public final static int styleIndex277 = 0;

   public final static int styleIndex278 = 1;

   public final static int styleIndex279 = 10;

   public final static int styleIndex280 = 10;

   public final static int styleIndex281 = 0;

   public final static int styleIndex282 = 26;

   public final static int styleIndex283 = 31;

   public final static int styleIndex284 = 7;

   public final static int styleIndex285 = 1;

   public final static int styleIndex286 = 2;

   /**
    * 11 is one past the end of the 11-id arrays styleable43, styleable78, styleable114 and
    * styleable134, so it would throw against any of them.
    */
   public final static int styleIndex287 = 11;

   public final static int styleIndex288 = 11;

   public final static int styleIndex289 = 1;

   public final static int styleIndex290 = 27;

   public final static int styleIndex291 = 32;

   public final static int styleIndex292 = 2;

   public final static int styleIndex293 = 3;

   public final static int styleIndex294 = 12;

   public final static int styleIndex295 = 12;

   /**
    * 30 is one past the last slot of the 30-id styleable131. It falls within the 35-id
    * styleable100, where it selects 2130904107.
    */
   public final static int styleIndex296 = 30;

   public final static int styleIndex297 = 33;

   public final static int styleIndex298 = 3;

   public final static int styleIndex299 = 4;

   public final static int styleIndex300 = 15;

   public final static int styleIndex301 = 13;

   public final static int styleIndex302 = 31;

   public final static int styleIndex303 = 34;

   public final static int styleIndex304 = 0;

   public final static int styleIndex305 = 4;

   public final static int styleIndex306 = 5;

   public final static int styleIndex307 = 16;

   public final static int styleIndex308 = 14;

   public final static int styleIndex309 = 0;

   public final static int styleIndex310 = 32;

   public final static int styleIndex311 = 35;

   public final static int styleIndex312 = 1;

   public final static int styleIndex313 = 5;

   public final static int styleIndex314 = 6;

   public final static int styleIndex315 = 15;

   public final static int styleIndex316 = 1;

   public final static int styleIndex317 = 33;

   public final static int styleIndex318 = 0;

   public final static int styleIndex319 = 36;

   public final static int styleIndex320 = 2;

   /**
    * 6 is the last slot of a seven-id array such as styleable16 or styleable51.
    */
   public final static int styleIndex321 = 6;

   public final static int styleIndex322 = 7;

   public final static int styleIndex323 = 0;

   public final static int styleIndex324 = 16;

   public final static int styleIndex325 = 2;

   public final static int styleIndex326 = 34;

   public final static int styleIndex327 = 1;

   public final static int styleIndex328 = 37;

   public final static int styleIndex329 = 7;

   public final static int styleIndex330 = 8;

   /**
    * 19 is one past the end of the 19-id styleable60 and styleable102. Within styleable61 it
    * selects 2130904322, and within styleable63 it selects 2130904321.
    */
   public final static int styleIndex331 = 19;

   public final static int styleIndex332 = 2;

   public final static int styleIndex333 = 38;

   public final static int styleIndex334 = 8;

   public final static int styleIndex335 = 9;

   public final static int styleIndex336 = 20;

   public final static int styleIndex337 = 0;

   public final static int styleIndex338 = 3;

   /**
    * The last index field. Within the 42-id styleable28 its value 39 selects 2130904056.
    */
   public final static int styleIndex339 = 39;

   /**
    * Twenty-nine ids in ascending order, so positions 0 to 28 are valid. final fixes only the
    * array reference: an element assignment would still succeed and would be seen by every reader
    * of this shared array.
    */
   public final static int[] styleable0 = {
    2130903105, 2130903112, 2130903113, 2130903335, 
    2130903336, 2130903337, 2130903338, 2130903339, 
    2130903340, 2130903379, 2130903404, 2130903409, 
    2130903445, 2130903572, 2130903579, 2130903585, 
    2130903586, 2130903590, 2130903609, 2130903631, 
    2130903757, 2130903939, 2130903987, 2130903995, 
    2130903996, 2130904112, 2130904116, 2130904254, 
    2130904268
  };

   /**
    * A one-element array whose only valid position is 0. It holds 16842931, the same id that opens
    * styleable42, styleable67 and styleable100.
    */
   public final static int[] styleable1 = {
    16842931
  };

   /**
    * Its single id, 16843071, sits at position 0 of styleable26 but at position 11 of styleable37,
    * so one id can have a different position in each array.
    */
   public final static int[] styleable2 = {
    16843071
  };

   /**
    * Empty, with length 0: a loop over it runs no times, and reading any position, even 0, throws
    * ArrayIndexOutOfBoundsException.
    */
   public final static int[] styleable3 = {

  };

   /**
    * Six ids. Its first two and its last also appear in styleable0, at positions 0, 1 and 28 there
    * and at 0, 1 and 5 here.
    */
   public final static int[] styleable4 = {
    2130903105, 2130903112, 2130903255, 2130903572, 
    2130904116, 2130904268
  };

   public final static int[] styleable5 = {
    2130903471, 2130903615
  };

   /**
    * Eight ids in ascending order, with the single eight-digit value first.
    */
   public final static int[] styleable6 = {
    16842994, 2130903170, 2130903173, 2130903746, 
    2130903747, 2130903935, 2130904059, 2130904065
  };

   /**
    * Holds the same six values in the same order as styleable120, but the two are separate array
    * objects. styleable7 == styleable120 is false while Arrays.equals on them is true, and a write
    * to one leaves the other unchanged.
    */
   public final static int[] styleable7 = {
    16843036, 16843156, 16843157, 16843158, 
    16843532, 16843533
  };

   /**
    * Its id 16843161 is at position 1 here and at position 0 of styleable9, and it is the whole of
    * styleable121.
    */
   public final static int[] styleable8 = {
    16842960, 16843161
  };

   public final static int[] styleable9 = {
    16843161, 16843849, 16843850, 16843851
  };

   /**
    * Eight ids, with 2130903445 at position 3. The same id also appears in styleable0, 21, 45, 46,
    * 48, 73, 98, 100 and 117.
    */
   public final static int[] styleable10 = {
    16842964, 16843919, 16844096, 2130903445, 
    2130903472, 2130903736, 2130903737, 2130904102
  };

   public final static int[] styleable11 = {
    2130904093, 2130904094, 2130904098, 2130904099
  };

   public final static int[] styleable12 = {
    2130903732, 2130903733, 2130903734
  };

   /**
    * A second empty array. It is a distinct object from styleable3 even though both have length 0,
    * so a reference comparison between them is false.
    */
   public final static int[] styleable13 = {

  };

   public final static int[] styleable14 = {
    16843033, 2130904083, 2130904252, 2130904253
  };

   public final static int[] styleable15 = {
    16843074, 2130904248, 2130904249, 2130904250
  };

   /**
    * Seven ids headed by 16842804, which also heads styleable17, 28, 85, 130 and 132. Position 0
    * yields the same id for all six arrays, while later positions differ.
    */
   public final static int[] styleable16 = {
    16842804, 16843117, 16843118, 16843119, 
    16843120, 16843666, 16843667
  };

   /**
    * 22 ids. 2130903539 and 2130903548 sit at positions 16 and 17 here but at 12 and 13 of
    * styleable127. 2130904165 and 2130904220 close both arrays, at 20 and 21 here and at 14 and 15
    * there.
    */
   public final static int[] styleable17 = {
    16842804, 2130903099, 2130903100, 2130903101, 
    2130903102, 2130903103, 2130903421, 2130903422, 
    2130903423, 2130903424, 2130903426, 2130903427, 
    2130903428, 2130903429, 2130903451, 2130903503, 
    2130903539, 2130903548, 2130903657, 2130903739, 
    2130904165, 2130904220
  };

   /**
    * 127 ids, the longest array here, so positions 0 to 126 are valid. Every value stored in the
    * index fields above is in range for it.
    */
   public final static int[] styleable18 = {
    16842839, 16842926, 2130903042, 2130903043, 
    2130903044, 2130903045, 2130903046, 2130903047, 
    2130903048, 2130903049, 2130903050, 2130903051, 
    2130903052, 2130903053, 2130903054, 2130903056, 
    2130903057, 2130903058, 2130903059, 2130903060, 
    2130903061, 2130903062, 2130903063, 2130903064, 
    2130903065, 2130903066, 2130903067, 2130903068, 
    2130903069, 2130903070, 2130903071, 2130903072, 
    2130903073, 2130903074, 2130903078, 2130903079, 
    2130903080, 2130903081, 2130903082, 2130903098, 
    2130903143, 2130903162, 2130903163, 2130903164, 
    2130903165, 2130903166, 2130903175, 2130903176, 
    2130903202, 2130903213, 2130903269, 2130903270, 
    2130903271, 2130903273, 2130903274, 2130903275, 
    2130903276, 2130903294, 2130903296, 2130903307, 
    2130903350, 2130903401, 2130903402, 2130903403, 
    2130903411, 2130903416, 2130903433, 2130903434, 
    2130903442, 2130903443, 2130903444, 2130903585, 
    2130903603, 2130903742, 2130903743, 2130903744, 
    2130903745, 2130903748, 2130903749, 2130903750, 
    2130903751, 2130903752, 2130903753, 2130903754, 
    2130903755, 2130903756, 2130903964, 2130903965, 
    2130903966, 2130903986, 2130903988, 2130904005, 
    2130904007, 2130904008, 2130904009, 2130904033, 
    2130904034, 2130904035, 2130904036, 2130904075, 
    2130904076, 2130904124, 2130904188, 2130904190, 
    2130904191, 2130904192, 2130904194, 2130904195, 
    2130904196, 2130904197, 2130904208, 2130904209, 
    2130904271, 2130904272, 2130904274, 2130904275, 
    2130904310, 2130904324, 2130904325, 2130904326, 
    2130904327, 2130904328, 2130904329, 2130904330, 
    2130904331, 2130904332, 2130904333
  };

   public final static int[] styleable19 = {
    2130903106, 2130903116, 2130903117, 2130903119, 
    2130903120, 2130903121, 2130903587, 2130903588, 
    2130903810, 2130903945, 2130904308, 2130904309
  };

   public final static int[] styleable20 = {
    16843065, 2130903577, 2130903610, 2130903851, 
    2130904052, 2130904054, 2130904283, 2130904286, 
    2130904291
  };

   /**
    * 16 ids with 2130903445 at position 1. Positions 2 to 8 hold seven consecutive values,
    * 2130903489 to 2130903495.
    */
   public final static int[] styleable21 = {
    2130903114, 2130903445, 2130903489, 2130903490, 
    2130903491, 2130903492, 2130903493, 2130903494, 
    2130903495, 2130903580, 2130903847, 2130903938, 
    2130903957, 2130903959, 2130903960, 2130904019
  };

   /**
    * Two ids. 16843072, at position 0 here, is at position 1 of styleable26.
    */
   public final static int[] styleable22 = {
    16843072, 2130903625
  };

   /**
    * 22 ids. Positions 13 to 19 hold all seven ids of styleable59 in the same order, so
    * styleable59's position 0 (2130903762) corresponds to position 13 here. A single shared index
    * cannot address both arrays.
    */
   public final static int[] styleable23 = {
    16843039, 16843040, 16843840, 2130903114, 
    2130903130, 2130903131, 2130903132, 2130903133, 
    2130903134, 2130903136, 2130903137, 2130903138, 
    2130903554, 2130903762, 2130903763, 2130903764, 
    2130903957, 2130903959, 2130903960, 2130903963, 
    2130904040, 2130904048
  };

   public final static int[] styleable24 = {
    2130903083
  };

   public final static int[] styleable25 = {
    2130904004, 2130904051
  };

   /**
    * 13 ids. 2130903344 is at position 10 here but at position 3 of styleable114, because
    * styleable114 holds ids this array lacks, such as 2130903343 and 2130903346.
    */
   public final static int[] styleable26 = {
    16843071, 16843072, 2130903179, 2130903180, 
    2130903181, 2130903183, 2130903184, 2130903185, 
    2130903341, 2130903342, 2130903344, 2130903345, 
    2130903347
  };

   public final static int[] styleable27 = {
    16843016, 2130903199, 2130903200, 2130903201
  };

   /**
    * 42 ids, positions 0 to 41. The first seven are eight-digit values, so position 7 holds the
    * first ten-digit one, 2130903205.
    */
   public final static int[] styleable28 = {
    16842804, 16842901, 16842904, 16842923, 
    16843039, 16843087, 16843237, 2130903205, 
    2130903206, 2130903210, 2130903211, 2130903214, 
    2130903215, 2130903216, 2130903218, 2130903219, 
    2130903220, 2130903221, 2130903222, 2130903223, 
    2130903224, 2130903229, 2130903230, 2130903231, 
    2130903233, 2130903248, 2130903249, 2130903250, 
    2130903251, 2130903252, 2130903253, 2130903254, 
    2130903461, 2130903578, 2130903591, 2130903595, 
    2130904021, 2130904040, 2130904048, 2130904056, 
    2130904210, 2130904225
  };

   public final static int[] styleable29 = {
    2130903204, 2130903225, 2130903226, 2130903227, 
    2130904037, 2130904066, 2130904067
  };

   public final static int[] styleable30 = {
    2130903611, 2130903613, 2130903614
  };

   public final static int[] styleable31 = {
    2130903244, 2130903247
  };

   /**
    * Three ids. The middle one, 2130903793, is the only id of styleable106.
    */
   public final static int[] styleable32 = {
    2130903245, 2130903793, 2130904038
  };

   /**
    * 24 ids. 2130904254 is at position 18 here and at position 27 of styleable0.
    */
   public final static int[] styleable33 = {
    2130903259, 2130903260, 2130903261, 2130903348, 
    2130903474, 2130903475, 2130903476, 2130903477, 
    2130903478, 2130903479, 2130903480, 2130903481, 
    2130903488, 2130903550, 2130903813, 2130904028, 
    2130904030, 2130904103, 2130904254, 2130904256, 
    2130904257, 2130904264, 2130904267, 2130904270
  };

   public final static int[] styleable34 = {
    2130903670, 2130903671
  };

   public final static int[] styleable35 = {
    16843173, 16843551, 16844359, 2130903084, 
    2130903653
  };

   /**
    * Four ids whose first two also open styleable78. 2130903177 is at position 2 here but 5 there,
    * because styleable78 has 2130903169, 2130903171 and 2130903172 in between.
    */
   public final static int[] styleable36 = {
    16843015, 2130903167, 2130903177, 2130903178
  };

   /**
    * 124 ids, positions 0 to 123, in ascending order. The first 27 are eight-digit values, so
    * position 27 holds the first ten-digit id, 2130903087.
    */
   public final static int[] styleable37 = {
    16842948, 16842960, 16842972, 16842996, 
    16842997, 16842999, 16843000, 16843001, 
    16843002, 16843039, 16843040, 16843071, 
    16843072, 16843551, 16843552, 16843553, 
    16843554, 16843555, 16843556, 16843557, 
    16843558, 16843559, 16843560, 16843701, 
    16843702, 16843770, 16843840, 2130903087, 
    2130903088, 2130903125, 2130903126, 2130903127, 
    2130903198, 2130903330, 2130903331, 2130903420, 
    2130903519, 2130903520, 2130903521, 2130903522, 
    2130903523, 2130903524, 2130903525, 2130903526, 
    2130903527, 2130903528, 2130903529, 2130903530, 
    2130903531, 2130903533, 2130903534, 2130903535, 
    2130903536, 2130903537, 2130903568, 2130903672, 
    2130903673, 2130903674, 2130903675, 2130903676, 
    2130903677, 2130903678, 2130903679, 2130903680, 
    2130903681, 2130903682, 2130903683, 2130903684, 
    2130903685, 2130903686, 2130903687, 2130903688, 
    2130903689, 2130903690, 2130903691, 2130903692, 
    2130903693, 2130903694, 2130903695, 2130903696, 
    2130903697, 2130903698, 2130903699, 2130903700, 
    2130903701, 2130903702, 2130903703, 2130903704, 
    2130903705, 2130903706, 2130903707, 2130903708, 
    2130903709, 2130903710, 2130903711, 2130903712, 
    2130903713, 2130903714, 2130903715, 2130903716, 
    2130903717, 2130903719, 2130903720, 2130903721, 
    2130903722, 2130903723, 2130903724, 2130903725, 
    2130903726, 2130903727, 2130903730, 2130903735, 
    2130903916, 2130903917, 2130903972, 2130903979, 
    2130903984, 2130903999, 2130904000, 2130904001, 
    2130904294, 2130904296, 2130904298, 2130904315
  };

   /**
    * 115 ids, positions 0 to 114. Its opening id 16842948 also opens styleable37, 40, 65 and 109,
    * and it is the only id of styleable138.
    */
   public final static int[] styleable38 = {
    16842948, 16842965, 16842966, 16842967, 
    16842968, 16842969, 16842972, 16842996, 
    16842997, 16842998, 16842999, 16843000, 
    16843001, 16843002, 16843039, 16843040, 
    16843071, 16843072, 16843699, 16843700, 
    16843701, 16843702, 16843840, 16844091, 
    16844092, 2130903125, 2130903126, 2130903127, 
    2130903198, 2130903237, 2130903238, 2130903239, 
    2130903240, 2130903241, 2130903327, 2130903330, 
    2130903331, 2130903519, 2130903520, 2130903521, 
    2130903522, 2130903523, 2130903524, 2130903525, 
    2130903526, 2130903527, 2130903528, 2130903529, 
    2130903530, 2130903531, 2130903533, 2130903534, 
    2130903535, 2130903536, 2130903537, 2130903568, 
    2130903661, 2130903672, 2130903673, 2130903674, 
    2130903675, 2130903676, 2130903677, 2130903678, 
    2130903679, 2130903680, 2130903681, 2130903682, 
    2130903683, 2130903684, 2130903685, 2130903686, 
    2130903687, 2130903688, 2130903689, 2130903690, 
    2130903691, 2130903692, 2130903693, 2130903694, 
    2130903695, 2130903696, 2130903697, 2130903698, 
    2130903699, 2130903700, 2130903701, 2130903702, 
    2130903703, 2130903704, 2130903705, 2130903706, 
    2130903707, 2130903708, 2130903709, 2130903710, 
    2130903711, 2130903712, 2130903713, 2130903714, 
    2130903715, 2130903716, 2130903717, 2130903719, 
    2130903720, 2130903721, 2130903722, 2130903723, 
    2130903724, 2130903725, 2130903726, 2130903727, 
    2130903730, 2130903731, 2130903735
  };

   public final static int[] styleable39 = {
    2130903333, 2130903983
  };

   /**
    * 123 ids. It shares its first 13 ids, positions 0 to 12, with styleable37. At position 13 it
    * has 16843189 where styleable37 has 16843551, so from there on equal positions no longer give
    * equal ids.
    */
   public final static int[] styleable40 = {
    16842948, 16842960, 16842972, 16842996, 
    16842997, 16842999, 16843000, 16843001, 
    16843002, 16843039, 16843040, 16843071, 
    16843072, 16843189, 16843190, 16843551, 
    16843552, 16843553, 16843554, 16843555, 
    16843556, 16843557, 16843558, 16843559, 
    16843560, 16843701, 16843702, 16843770, 
    16843840, 2130903087, 2130903088, 2130903125, 
    2130903126, 2130903127, 2130903198, 2130903326, 
    2130903330, 2130903331, 2130903400, 2130903420, 
    2130903519, 2130903520, 2130903521, 2130903522, 
    2130903523, 2130903524, 2130903525, 2130903526, 
    2130903527, 2130903528, 2130903529, 2130903530, 
    2130903531, 2130903533, 2130903534, 2130903535, 
    2130903536, 2130903537, 2130903568, 2130903672, 
    2130903673, 2130903674, 2130903675, 2130903676, 
    2130903677, 2130903678, 2130903679, 2130903680, 
    2130903681, 2130903682, 2130903683, 2130903684, 
    2130903685, 2130903686, 2130903687, 2130903688, 
    2130903689, 2130903691, 2130903692, 2130903693, 
    2130903694, 2130903695, 2130903696, 2130903697, 
    2130903698, 2130903699, 2130903700, 2130903701, 
    2130903702, 2130903703, 2130903704, 2130903705, 
    2130903706, 2130903707, 2130903708, 2130903709, 
    2130903710, 2130903711, 2130903712, 2130903714, 
    2130903715, 2130903716, 2130903717, 2130903719, 
    2130903720, 2130903721, 2130903722, 2130903723, 
    2130903724, 2130903725, 2130903726, 2130903727, 
    2130903730, 2130903735, 2130903916, 2130903917, 
    2130903972, 2130903979, 2130903984, 2130904001, 
    2130904091, 2130904296, 2130904298
  };

   public final static int[] styleable41 = {
    2130903652, 2130904101
  };

   public final static int[] styleable42 = {
    16842931, 2130903667, 2130903668, 2130903669, 
    2130903718, 2130903728, 2130903729
  };

   public final static int[] styleable43 = {
    2130903096, 2130903373, 2130903374, 2130903375, 
    2130903376, 2130903377, 2130903378, 2130903380, 
    2130903381, 2130903382, 2130903849
  };

   public final static int[] styleable44 = {
    2130903094, 2130903095, 2130903122, 2130903268, 
    2130903425, 2130903553, 2130904074, 2130904233
  };

   /**
    * Holds only 2130903445, at position 0. The same id is at position 1 of styleable46, 4 of
    * styleable48 and 12 of styleable0.
    */
   public final static int[] styleable45 = {
    2130903445
  };

   public final static int[] styleable46 = {
    2130903258, 2130903445, 2130903482, 2130903578, 
    2130904056, 2130904060
  };

   public final static int[] styleable47 = {
    2130903128, 2130903129
  };

   public final static int[] styleable48 = {
    16842766, 2130903114, 2130903115, 2130903142, 
    2130903445, 2130903461, 2130903496, 2130903497, 
    2130903578, 2130903589, 2130903812, 2130903993, 
    2130904021, 2130904040, 2130904048, 2130904056, 
    2130904305
  };

   /**
    * A one-id array whose value is position 0 of styleable47. The two remain separate objects.
    */
   public final static int[] styleable49 = {
    2130903128
  };

   public final static int[] styleable50 = {
    2130903642, 2130903740
  };

   /**
    * Seven consecutive ids, 2130903540 to 2130903546, so the id at position p is 2130903540 + p.
    * For example, position 3 gives 2130903543.
    */
   public final static int[] styleable51 = {
    2130903540, 2130903541, 2130903542, 2130903543, 
    2130903544, 2130903545, 2130903546
  };

   public final static int[] styleable52 = {
    16844082, 16844083, 16844095, 16844143, 
    16844144, 2130903538, 2130903547, 2130903548, 
    2130903549, 2130904303
  };

   public final static int[] styleable53 = {
    16843017, 16843264, 2130903551
  };

   /**
    * Three ids. 16842961 is at position 2 here but position 1 of styleable55, which lacks the
    * middle id 16842960.
    */
   public final static int[] styleable54 = {
    16842755, 16842960, 16842961
  };

   public final static int[] styleable55 = {
    16842755, 16842961
  };

   public final static int[] styleable56 = {
    16843165, 16843166, 16843169, 16843170, 
    16843171, 16843172, 16843265, 16843275, 
    16844048, 16844049, 16844050, 16844051
  };

   public final static int[] styleable57 = {
    16843173, 16844052
  };

   public final static int[] styleable58 = {
    2130903086, 2130903139, 2130903161, 2130903349, 
    2130903369, 2130903604, 2130903605, 2130903606, 
    2130903607, 2130903955, 2130904023, 2130904024, 
    2130904025, 2130904317
  };

   public final static int[] styleable59 = {
    2130903762, 2130903763, 2130903764, 2130903957, 
    2130903959, 2130903960, 2130903963
  };

   /**
    * 19 ids, positions 0 to 18. The first ten run from 16843551 to 16843560 without a gap,
    * followed by 16843770 and 16843840.
    */
   public final static int[] styleable60 = {
    16843551, 16843552, 16843553, 16843554, 
    16843555, 16843556, 16843557, 16843558, 
    16843559, 16843560, 16843770, 16843840, 
    2130903372, 2130903552, 2130903916, 2130903918, 
    2130904294, 2130904296, 2130904298
  };

   /**
    * 21 ids. The first 16 match styleable63 entry for entry, but position 16 holds 2130904319 here
    * and 2130904318 there, and each later slot is shifted by one id.
    */
   public final static int[] styleable61 = {
    16843551, 16843554, 16843555, 16843556, 
    16843557, 16843558, 16843559, 16843560, 
    16843770, 16843840, 2130903372, 2130903552, 
    2130903916, 2130903918, 2130904296, 2130904298, 
    2130904319, 2130904320, 2130904321, 2130904322, 
    2130904323
  };

   public final static int[] styleable62 = {
    2130903372, 2130903420, 2130903552, 2130903650, 
    2130903918, 2130903972, 2130903974, 2130903975, 
    2130903976, 2130903977, 2130904068, 2130904296
  };

   /**
    * Its tail runs from 2130904318 to 2130904322, so it lacks 2130904323, which ends styleable61,
    * while styleable61 lacks 2130904318.
    */
   public final static int[] styleable63 = {
    16843551, 16843554, 16843555, 16843556, 
    16843557, 16843558, 16843559, 16843560, 
    16843770, 16843840, 2130903372, 2130903552, 
    2130903916, 2130903918, 2130904296, 2130904298, 
    2130904318, 2130904319, 2130904320, 2130904321, 
    2130904322
  };

   public final static int[] styleable64 = {
    2130903552, 2130903918, 2130903919, 2130903920, 
    2130903947, 2130903949, 2130903950, 2130904300, 
    2130904301, 2130904302, 2130904312, 2130904313, 
    2130904314
  };

   /**
    * 76 ids, positions 0 to 75: nine eight-digit values come first, followed by 67 ten-digit ones.
    */
   public final static int[] styleable65 = {
    16842948, 16842996, 16842997, 16842999, 
    16843000, 16843001, 16843002, 16843701, 
    16843702, 2130903125, 2130903126, 2130903127, 
    2130903198, 2130903330, 2130903331, 2130903568, 
    2130903672, 2130903673, 2130903674, 2130903675, 
    2130903676, 2130903677, 2130903678, 2130903679, 
    2130903680, 2130903681, 2130903682, 2130903683, 
    2130903684, 2130903685, 2130903686, 2130903687, 
    2130903688, 2130903689, 2130903690, 2130903691, 
    2130903692, 2130903693, 2130903694, 2130903695, 
    2130903696, 2130903697, 2130903698, 2130903699, 
    2130903700, 2130903701, 2130903702, 2130903703, 
    2130903704, 2130903705, 2130903707, 2130903708, 
    2130903709, 2130903710, 2130903711, 2130903712, 
    2130903713, 2130903714, 2130903715, 2130903716, 
    2130903717, 2130903719, 2130903720, 2130903721, 
    2130903722, 2130903723, 2130903724, 2130903725, 
    2130903726, 2130903727, 2130903730, 2130903735, 
    2130903811, 2130903815, 2130903850, 2130903854
  };

   public final static int[] styleable66 = {
    16842927, 16842948, 16843046, 16843047, 
    16843048, 2130903409, 2130903414, 2130903845, 
    2130904055
  };

   /**
    * Four eight-digit ids, beginning with the same 16842931 that fills styleable1.
    */
   public final static int[] styleable67 = {
    16842931, 16842996, 16842997, 16843137
  };

   public final static int[] styleable68 = {
    2130903608, 2130903612
  };

   public final static int[] styleable69 = {
    16843436, 16843437
  };

   /**
    * Four consecutive ids, 2130903107 to 2130903110, so position p holds 2130903107 + p.
    */
   public final static int[] styleable70 = {
    2130903107, 2130903108, 2130903109, 2130903110
  };

   public final static int[] styleable71 = {
    2130903765, 2130903766, 2130903767, 2130903768, 
    2130903769, 2130903770
  };

   public final static int[] styleable72 = {
    16843296, 16843916, 2130904061, 2130904062, 
    2130904063, 2130904064
  };

   /**
    * 22 ids. Positions 0, 6 and 7 hold the three ids of styleable137 (16842964, 2130903114,
    * 2130903115), so position 1 of styleable137 corresponds to 6 here.
    */
   public final static int[] styleable73 = {
    16842964, 16843191, 16843192, 16843193, 
    16843194, 16843237, 2130903114, 2130903115, 
    2130903357, 2130903445, 2130903590, 2130903592, 
    2130903593, 2130903594, 2130903596, 2130903597, 
    2130904021, 2130904040, 2130904048, 2130904104, 
    2130904105, 2130904269
  };

   /**
    * Three ids. Its last two, 2130904037 and 2130904067, sit at positions 4 and 6 of styleable29
    * but at 1 and 2 here.
    */
   public final static int[] styleable74 = {
    2130903203, 2130904037, 2130904067
  };

   public final static int[] styleable75 = {
    16843277, 2130903383, 2130903384, 2130903385, 
    2130903386, 2130903944, 2130904006, 2130904334, 
    2130904335, 2130904336
  };

   public final static int[] styleable76 = {
    16843191, 16843192, 16843193, 16843194, 
    2130903623, 2130903635, 2130903636, 2130903643, 
    2130903644, 2130903648
  };

   public final static int[] styleable77 = {
    16843237, 2130903182, 2130903205, 2130903207, 
    2130903208, 2130903209, 2130903210, 2130904021, 
    2130904040, 2130904048, 2130904095, 2130904104, 
    2130904105
  };

   /**
    * 11 ids. Its last one, 2130904306 at position 10, is also the last id of styleable81 and the
    * only id of styleable124.
    */
   public final static int[] styleable78 = {
    16843015, 2130903167, 2130903169, 2130903171, 
    2130903172, 2130903177, 2130903197, 2130903212, 
    2130903462, 2130903468, 2130904306
  };

   public final static int[] styleable79 = {
    2130904096, 2130904097
  };

   public final static int[] styleable80 = {
    2130903410, 2130903412, 2130903413, 2130903415, 
    2130903658
  };

   public final static int[] styleable81 = {
    2130903177, 2130904306
  };

   /**
    * Just the ids 2130904040 and 2130904048. They also appear together, adjacent and in this
    * order, in styleable23, 28, 48, 73, 77, 100, 114, 117 and 129.
    */
   public final static int[] styleable82 = {
    2130904040, 2130904048
  };

   public final static int[] styleable83 = {
    2130904236, 2130904237, 2130904238, 2130904287, 
    2130904288, 2130904289
  };

   /**
    * Differs from styleable85 only at position 0, with 16843958 here and 16842804 there. Positions
    * 1 and 2 hold the same two ids in both.
    */
   public final static int[] styleable84 = {
    16843958, 16844159, 2130903739
  };

   public final static int[] styleable85 = {
    16842804, 16844159, 2130903739
  };

   public final static int[] styleable86 = {
    2130903246, 2130903651
  };

   public final static int[] styleable87 = {
    2130903758, 2130903760, 2130903938, 2130904113, 
    2130904255
  };

   /**
    * Six eight-digit ids. Five also appear in styleable89, but 16843232 does not, and 16842766
    * moves from position 0 here to position 1 there.
    */
   public final static int[] styleable88 = {
    16842766, 16842960, 16843156, 16843230, 
    16843231, 16843232
  };

   public final static int[] styleable89 = {
    16842754, 16842766, 16842960, 16843014, 
    16843156, 16843230, 16843231, 16843233, 
    16843234, 16843235, 16843236, 16843237, 
    16843375, 2130903055, 2130903075, 2130903077, 
    2130903085, 2130903334, 2130903596, 2130903597, 
    2130903946, 2130904053, 2130904277
  };

   /**
    * Nine ids. Positions 1 to 6 are consecutive, 16843052 to 16843057, so position p in that range
    * holds 16843051 + p.
    */
   public final static int[] styleable90 = {
    16842926, 16843052, 16843053, 16843054, 
    16843055, 16843056, 16843057, 2130903992, 
    2130904106
  };

   /**
    * Six consecutive ids, 2130903855 to 2130903860.
    */
   public final static int[] styleable91 = {
    2130903855, 2130903856, 2130903857, 2130903858, 
    2130903859, 2130903860
  };

   public final static int[] styleable92 = {
    2130903087, 2130903088, 2130903420, 2130903915, 
    2130903917, 2130903972, 2130903999, 2130904000, 
    2130904001, 2130904296
  };

   public final static int[] styleable93 = {
    2130903948, 2130903951
  };

   public final static int[] styleable94 = {
    2130903092, 2130903371, 2130903661, 2130903876, 
    2130903916, 2130904057
  };

   public final static int[] styleable95 = {
    2130903395, 2130903662
  };

   public final static int[] styleable96 = {
    2130904162, 2130904163, 2130904164
  };

   public final static int[] styleable97 = {
    16843093, 16843097, 16843173, 2130903761, 
    2130904040
  };

   public final static int[] styleable98 = {
    2130903114, 2130903445, 2130903621, 2130903622, 
    2130903627, 2130903628, 2130903632, 2130903633, 
    2130903634, 2130903646, 2130903647, 2130903648, 
    2130903656, 2130903846
  };

   public final static int[] styleable99 = {
    2130903571, 2130903630, 2130903848, 2130903957, 
    2130903963
  };

   /**
    * 35 ids, positions 0 to 34. Four eight-digit values lead, so the ten-digit ids start at
    * position 4 with 2130903145.
    */
   public final static int[] styleable100 = {
    16842931, 16842964, 16842973, 16843039, 
    2130903145, 2130903412, 2130903413, 2130903431, 
    2130903445, 2130903571, 2130903622, 2130903624, 
    2130903626, 2130903627, 2130903628, 2130903629, 
    2130903634, 2130903635, 2130903636, 2130903637, 
    2130903638, 2130903639, 2130903640, 2130903641, 
    2130903645, 2130903648, 2130903649, 2130903846, 
    2130904040, 2130904048, 2130904107, 2130904108, 
    2130904109, 2130904110, 2130904278
  };

   public final static int[] styleable101 = {
    2130903243, 2130904161
  };

   public final static int[] styleable102 = {
    2130903097, 2130903417, 2130903418, 2130903419, 
    2130903738, 2130903807, 2130903814, 2130903921, 
    2130903942, 2130903953, 2130904022, 2130904078, 
    2130904079, 2130904080, 2130904081, 2130904082, 
    2130904279, 2130904280, 2130904281
  };

   public final static int[] styleable103 = {
    16843126, 16843465, 2130903954
  };

   public final static int[] styleable104 = {
    2130904092
  };

   public final static int[] styleable105 = {
    16842972, 16843551, 2130903706, 2130903916, 
    2130904315
  };

   public final static int[] styleable106 = {
    2130903793
  };

   public final static int[] styleable107 = {
    2130903852, 2130904307
  };

   public final static int[] styleable108 = {
    2130903956, 2130903962
  };

   public final static int[] styleable109 = {
    16842948, 16842987, 16842993, 2130903498, 
    2130903499, 2130903500, 2130903501, 2130903502, 
    2130903663, 2130904020, 2130904073, 2130904084
  };

   public final static int[] styleable110 = {
    2130903616
  };

   public final static int[] styleable111 = {
    2130903135
  };

   public final static int[] styleable112 = {
    16842970, 16843039, 16843296, 16843364, 
    2130903248, 2130903310, 2130903396, 2130903555, 
    2130903598, 2130903659, 2130904002, 2130904003, 
    2130904031, 2130904032, 2130904111, 2130904120, 
    2130904316
  };

   /**
    * Ten ids. The run skips 2130903357 after position 4, so positions 0 to 4 hold 2130903352 + p
    * and positions 5 to 9 hold 2130903353 + p. For example, position 9 gives 2130903362.
    */
   public final static int[] styleable113 = {
    2130903352, 2130903353, 2130903354, 2130903355, 
    2130903356, 2130903358, 2130903359, 2130903360, 
    2130903361, 2130903362
  };

   /**
    * 11 ids. Positions 0 to 6 hold the consecutive values 2130903341 to 2130903347, followed by
    * 2130904040, 2130904048, 2130904104 and 2130904105.
    */
   public final static int[] styleable114 = {
    2130903341, 2130903342, 2130903343, 2130903344, 
    2130903345, 2130903346, 2130903347, 2130904040, 
    2130904048, 2130904104, 2130904105
  };

   public final static int[] styleable115 = {
    16842766, 16842788, 16843078, 16843486, 
    16843487, 2130903569, 2130903570, 2130903654, 
    2130903655, 2130904234, 2130904235, 2130904239, 
    2130904240, 2130904241, 2130904245, 2130904246, 
    2130904247, 2130904251, 2130904283, 2130904284, 
    2130904285, 2130904290
  };

   public final static int[] styleable116 = {
    2130904070, 2130904071, 2130904072
  };

   public final static int[] styleable117 = {
    16843039, 2130903076, 2130903090, 2130903111, 
    2130903114, 2130903115, 2130903445, 2130903808, 
    2130904040, 2130904048
  };

   public final static int[] styleable118 = {
    16842930, 16843126, 16843131, 16843362, 
    2130903987
  };

   /**
    * Two ids. The second, 2130903332, is also the first id of styleable135.
    */
   public final static int[] styleable119 = {
    16842960, 2130903332
  };

   /**
    * Equal in content to styleable7, so a lookup by position gives the same id in both. Position
    * 4, for instance, holds 16843532 in each.
    */
   public final static int[] styleable120 = {
    16843036, 16843156, 16843157, 16843158, 
    16843532, 16843533
  };

   public final static int[] styleable121 = {
    16843161
  };

   public final static int[] styleable122 = {
    2130903397
  };

   public final static int[] styleable123 = {
    16843044, 16843045, 16843074, 2130904058, 
    2130904077, 2130904122, 2130904123, 2130904125, 
    2130904242, 2130904243, 2130904244, 2130904282, 
    2130904292, 2130904293
  };

   public final static int[] styleable124 = {
    2130904306
  };

   public final static int[] styleable125 = {
    16842754, 16842994, 16843087
  };

   /**
    * 26 ids rising from 2130904126 to 2130904160 with gaps, so positions cannot be found by
    * subtraction. Position 2 holds 2130904130, not 2130904128.
    */
   public final static int[] styleable126 = {
    2130904126, 2130904128, 2130904130, 2130904131, 
    2130904132, 2130904133, 2130904134, 2130904135, 
    2130904136, 2130904137, 2130904138, 2130904139, 
    2130904142, 2130904143, 2130904144, 2130904145, 
    2130904146, 2130904147, 2130904148, 2130904149, 
    2130904150, 2130904151, 2130904155, 2130904157, 
    2130904159, 2130904160
  };

   public final static int[] styleable127 = {
    16842901, 16842902, 16842903, 16842904, 
    16842906, 16842907, 16843105, 16843106, 
    16843107, 16843108, 16843692, 16844165, 
    2130903539, 2130903548, 2130904165, 2130904220
  };

   public final static int[] styleable128 = {
    2130904215
  };

   /**
    * 67 ids, positions 0 to 66. Seven eight-digit values come first, so 2130903150 is at position
    * 7.
    */
   public final static int[] styleable129 = {
    16842766, 16842906, 16843039, 16843071, 
    16843088, 16843095, 16843098, 2130903150, 
    2130903151, 2130903152, 2130903153, 2130903154, 
    2130903155, 2130903156, 2130903157, 2130903158, 
    2130903159, 2130903160, 2130903363, 2130903364, 
    2130903365, 2130903366, 2130903367, 2130903368, 
    2130903453, 2130903454, 2130903455, 2130903456, 
    2130903457, 2130903458, 2130903463, 2130903464, 
    2130903465, 2130903466, 2130903467, 2130903469, 
    2130903470, 2130903473, 2130903573, 2130903574, 
    2130903575, 2130903576, 2130903581, 2130903582, 
    2130903583, 2130903584, 2130903967, 2130903968, 
    2130903969, 2130903970, 2130903971, 2130903980, 
    2130903981, 2130903982, 2130903989, 2130903990, 
    2130903991, 2130904040, 2130904048, 2130904086, 
    2130904087, 2130904088, 2130904089, 2130904090, 
    2130904117, 2130904118, 2130904119
  };

   public final static int[] styleable130 = {
    16842804, 2130903459, 2130903460
  };

   /**
    * 30 ids. It repeats six consecutive ids of styleable0, 2130903335 to 2130903340, at positions
    * 5 to 10 here and 3 to 8 there.
    */
   public final static int[] styleable131 = {
    16842927, 16843072, 2130903168, 2130903256, 
    2130903257, 2130903335, 2130903336, 2130903337, 
    2130903338, 2130903339, 2130903340, 2130903757, 
    2130903759, 2130903809, 2130903846, 2130903936, 
    2130903937, 2130903987, 2130904112, 2130904114, 
    2130904115, 2130904254, 2130904258, 2130904259, 
    2130904260, 2130904261, 2130904262, 2130904263, 
    2130904265, 2130904266
  };

   public final static int[] styleable132 = {
    16842804, 16842904, 16842965, 16842998, 
    16843071, 16843072, 16843087, 2130903114
  };

   /**
    * Twelve ids: nine in a row from 16843552 to 16843560, then 16843770, 16843840 and 2130904294.
    * It lacks styleable60's first id, 16843551, so each id the two share sits one position earlier
    * here than in styleable60.
    */
   public final static int[] styleable133 = {
    16843552, 16843553, 16843554, 16843555, 
    16843556, 16843557, 16843558, 16843559, 
    16843560, 16843770, 16843840, 2130904294
  };

   public final static int[] styleable134 = {
    16842960, 2130903104, 2130903328, 2130903329, 
    2130903435, 2130903662, 2130903913, 2130903972, 
    2130904085, 2130904295, 2130904297
  };

   public final static int[] styleable135 = {
    2130903332, 2130904015, 2130904016, 2130904017, 
    2130904018
  };

   public final static int[] styleable136 = {
    16842752, 16842970, 2130903958, 2130903961, 
    2130904232
  };

   public final static int[] styleable137 = {
    16842964, 2130903114, 2130903115
  };

   /**
    * Holds only 16842948, so position 0 is its sole valid slot.
    */
   public final static int[] styleable138 = {
    16842948
  };

   /**
    * The last declared array. Static initializers run in textual order, so the arrays are built
    * from styleable0 through to this one when ResourceIds is initialized.
    */
   public final static int[] styleable139 = {
    16842960, 16842994, 16842995
  };

}
