/*
 * Defines a flat table of int constants with no methods and no mutable state, split into thirteen
 * nested classes whose members all carry one annotation type per class. Values run from 1 to 1671
 * with no gaps or repeats. Each nested class takes one contiguous block, and the blocks follow one
 * another in declaration order, so a value alone identifies both its class and its member. Member
 * names follow a fixed sequence: a–z, then A–Z, then the same 52 letters with suffix 0, then
 * suffix 1, and so on, so the member at position k of a class holds that class's first value plus
 * k. Every field is a compile-time constant, so callers compile the numbers into their own code,
 * and a renumbering only reaches callers that are recompiled.
 */
package app.buildinfo;

import annotations.ArrayAnnotation;
import annotations.LayoutAnnotation;
import annotations.IntegerAnnotation;
import annotations.DrawableAnnotation;
import annotations.AttrAnnotation;
import annotations.StringAnnotation;
import annotations.ColorAnnotation;
import annotations.DimenAnnotation;
import annotations.StyleAnnotation;

/**
 * Holds no fields or methods of its own and only scopes the thirteen nested classes, so every use
 * is qualified, as in ResourceIds.IdIds.a. Reading any constant here does not initialize
 * ResourceIds or a nested class, because Java resolves references to constant variables at compile
 * time. A value changed here therefore leaves already compiled callers holding the old number
 * until they are rebuilt.
 */
public final class ResourceIds {
  /**
   * First block of the sequence: 24 members, a through x, holding 1 through 24, so each value
   * equals its letter's position in the alphabet (a is 1, x is 24). Every member carries
   * AnimAnnotation, written with its package name because it is not among the nine imported
   * annotation types. No member in this or any later block holds 0 or a negative number.
   */
  public static final class AnimIds {
    /**
     * Base of the whole table. Any field's value can be checked by adding its offset within its
     * class to that class's first value. Here the first value is 1, so offset k gives k + 1; for
     * example x, the 24th letter, sits at offset 23 and holds 24.
     */
    @annotations.AnimAnnotation
    public static final int a = 1;

    @annotations.AnimAnnotation
    public static final int b = 2;

    @annotations.AnimAnnotation
    public static final int c = 3;

    @annotations.AnimAnnotation
    public static final int d = 4;

    @annotations.AnimAnnotation
    public static final int e = 5;

    @annotations.AnimAnnotation
    public static final int f = 6;

    @annotations.AnimAnnotation
    public static final int g = 7;

    @annotations.AnimAnnotation
    public static final int h = 8;

    @annotations.AnimAnnotation
    public static final int i = 9;

    @annotations.AnimAnnotation
    public static final int j = 10;

    @annotations.AnimAnnotation
    public static final int k = 11;

    @annotations.AnimAnnotation
    public static final int l = 12;

    @annotations.AnimAnnotation
    public static final int m = 13;

    @annotations.AnimAnnotation
    public static final int n = 14;

    @annotations.AnimAnnotation
    public static final int o = 15;

    @annotations.AnimAnnotation
    public static final int p = 16;

    @annotations.AnimAnnotation
    public static final int q = 17;

    @annotations.AnimAnnotation
    public static final int r = 18;

    @annotations.AnimAnnotation
    public static final int s = 19;

    @annotations.AnimAnnotation
    public static final int t = 20;

    @annotations.AnimAnnotation
    public static final int u = 21;

    @annotations.AnimAnnotation
    public static final int v = 22;

    @annotations.AnimAnnotation
    public static final int w = 23;

    /**
     * Last member of the block. An appended member would take the next name, y, and the next
     * value, 25, but RawIds.a already holds 25. Keeping every value unique would then mean
     * shifting each later constant in each following class up by one, and recompiling every
     * caller.
     */
    @annotations.AnimAnnotation
    public static final int x = 24;
  }
  /**
   * A one-member block holding 25, between the last anim value, 24, and the first id value, 26.
   * Its member carries IntegerResAnnotation, written with its package name. A second member here
   * would be named b and would need 26, which IdIds.a already holds, so growing this block moves
   * every later value.
   */
  public static final class RawIds {
    @annotations.IntegerResAnnotation
    public static final int a = 25;
  }
  /**
   * Third largest block: 278 members holding 26 through 303. Names use five full rounds of 52
   * letters (a–Z, a0–Z0, a1–Z1, a2–Z2, a3–Z3, 260 names) and then a4 through r4, 18 names, since r
   * is the 18th letter. 260 + 18 = 278. Every member carries IdAnnotation, written with its
   * package name.
   */
  public static final class IdIds {
    /**
     * Offset 0. The simple name a exists in every nested class with a different value (AnimIds.a
     * is 1, IdIds.a is 26, DimenIds.a is 1247). The enclosing class name is what selects the
     * number, and statically importing all members of two of these classes makes an unqualified a
     * an ambiguous reference that does not compile.
     */
    @annotations.IdAnnotation
    public static final int a = 26;

    @annotations.IdAnnotation
    public static final int b = 27;

    @annotations.IdAnnotation
    public static final int c = 28;

    @annotations.IdAnnotation
    public static final int d = 29;

    @annotations.IdAnnotation
    public static final int e = 30;

    @annotations.IdAnnotation
    public static final int f = 31;

    @annotations.IdAnnotation
    public static final int g = 32;

    @annotations.IdAnnotation
    public static final int h = 33;

    @annotations.IdAnnotation
    public static final int i = 34;

    @annotations.IdAnnotation
    public static final int j = 35;

    @annotations.IdAnnotation
    public static final int k = 36;

    @annotations.IdAnnotation
    public static final int l = 37;

    @annotations.IdAnnotation
    public static final int m = 38;

    @annotations.IdAnnotation
    public static final int n = 39;

    @annotations.IdAnnotation
    public static final int o = 40;

    @annotations.IdAnnotation
    public static final int p = 41;

    @annotations.IdAnnotation
    public static final int q = 42;

    @annotations.IdAnnotation
    public static final int r = 43;

    @annotations.IdAnnotation
    public static final int s = 44;

    @annotations.IdAnnotation
    public static final int t = 45;

    @annotations.IdAnnotation
    public static final int u = 46;

    @annotations.IdAnnotation
    public static final int v = 47;

    @annotations.IdAnnotation
    public static final int w = 48;

    @annotations.IdAnnotation
    public static final int x = 49;

    @annotations.IdAnnotation
    public static final int y = 50;

    @annotations.IdAnnotation
    public static final int z = 51;

    /**
     * Uppercase letters follow the lowercase ones within a round, so A is at offset 26 and holds
     * 26 + 26 = 52. Java names are case sensitive, so a (26) and A (52) are separate fields even
     * though they differ only in case.
     */
    @annotations.IdAnnotation
    public static final int A = 52;

    @annotations.IdAnnotation
    public static final int B = 53;

    @annotations.IdAnnotation
    public static final int C = 54;

    @annotations.IdAnnotation
    public static final int D = 55;

    @annotations.IdAnnotation
    public static final int E = 56;

    @annotations.IdAnnotation
    public static final int F = 57;

    @annotations.IdAnnotation
    public static final int G = 58;

    @annotations.IdAnnotation
    public static final int H = 59;

    @annotations.IdAnnotation
    public static final int I = 60;

    @annotations.IdAnnotation
    public static final int J = 61;

    @annotations.IdAnnotation
    public static final int K = 62;

    @annotations.IdAnnotation
    public static final int L = 63;

    @annotations.IdAnnotation
    public static final int M = 64;

    @annotations.IdAnnotation
    public static final int N = 65;

    @annotations.IdAnnotation
    public static final int O = 66;

    @annotations.IdAnnotation
    public static final int P = 67;

    @annotations.IdAnnotation
    public static final int Q = 68;

    @annotations.IdAnnotation
    public static final int R = 69;

    @annotations.IdAnnotation
    public static final int S = 70;

    @annotations.IdAnnotation
    public static final int T = 71;

    @annotations.IdAnnotation
    public static final int U = 72;

    @annotations.IdAnnotation
    public static final int V = 73;

    @annotations.IdAnnotation
    public static final int W = 74;

    @annotations.IdAnnotation
    public static final int X = 75;

    @annotations.IdAnnotation
    public static final int Y = 76;

    @annotations.IdAnnotation
    public static final int Z = 77;

    /**
     * Second naming round: after Z at offset 51 (value 77) the letters restart with suffix 0.
     * Offset 52 gives 26 + 52 = 78. In general, with letter index L (a = 0 … z = 25, A = 26 … Z =
     * 51), a bare letter sits at offset L and a letter with suffix s sits at offset 52 × (s + 1) +
     * L.
     */
    @annotations.IdAnnotation
    public static final int a0 = 78;

    @annotations.IdAnnotation
    public static final int b0 = 79;

    @annotations.IdAnnotation
    public static final int c0 = 80;

    @annotations.IdAnnotation
    public static final int d0 = 81;

    @annotations.IdAnnotation
    public static final int e0 = 82;

    @annotations.IdAnnotation
    public static final int f0 = 83;

    @annotations.IdAnnotation
    public static final int g0 = 84;

    @annotations.IdAnnotation
    public static final int h0 = 85;

    @annotations.IdAnnotation
    public static final int i0 = 86;

    @annotations.IdAnnotation
    public static final int j0 = 87;

    @annotations.IdAnnotation
    public static final int k0 = 88;

    @annotations.IdAnnotation
    public static final int l0 = 89;

    @annotations.IdAnnotation
    public static final int m0 = 90;

    @annotations.IdAnnotation
    public static final int n0 = 91;

    @annotations.IdAnnotation
    public static final int o0 = 92;

    @annotations.IdAnnotation
    public static final int p0 = 93;

    @annotations.IdAnnotation
    public static final int q0 = 94;

    @annotations.IdAnnotation
    public static final int r0 = 95;

    @annotations.IdAnnotation
    public static final int s0 = 96;

    @annotations.IdAnnotation
    public static final int t0 = 97;

    @annotations.IdAnnotation
    public static final int u0 = 98;

    @annotations.IdAnnotation
    public static final int v0 = 99;

    @annotations.IdAnnotation
    public static final int w0 = 100;

    @annotations.IdAnnotation
    public static final int x0 = 101;

    @annotations.IdAnnotation
    public static final int y0 = 102;

    @annotations.IdAnnotation
    public static final int z0 = 103;

    @annotations.IdAnnotation
    public static final int A0 = 104;

    @annotations.IdAnnotation
    public static final int B0 = 105;

    @annotations.IdAnnotation
    public static final int C0 = 106;

    @annotations.IdAnnotation
    public static final int D0 = 107;

    @annotations.IdAnnotation
    public static final int E0 = 108;

    @annotations.IdAnnotation
    public static final int F0 = 109;

    @annotations.IdAnnotation
    public static final int G0 = 110;

    @annotations.IdAnnotation
    public static final int H0 = 111;

    @annotations.IdAnnotation
    public static final int I0 = 112;

    @annotations.IdAnnotation
    public static final int J0 = 113;

    @annotations.IdAnnotation
    public static final int K0 = 114;

    @annotations.IdAnnotation
    public static final int L0 = 115;

    @annotations.IdAnnotation
    public static final int M0 = 116;

    @annotations.IdAnnotation
    public static final int N0 = 117;

    @annotations.IdAnnotation
    public static final int O0 = 118;

    @annotations.IdAnnotation
    public static final int P0 = 119;

    @annotations.IdAnnotation
    public static final int Q0 = 120;

    @annotations.IdAnnotation
    public static final int R0 = 121;

    @annotations.IdAnnotation
    public static final int S0 = 122;

    @annotations.IdAnnotation
    public static final int T0 = 123;

    @annotations.IdAnnotation
    public static final int U0 = 124;

    @annotations.IdAnnotation
    public static final int V0 = 125;

    @annotations.IdAnnotation
    public static final int W0 = 126;

    @annotations.IdAnnotation
    public static final int X0 = 127;

    @annotations.IdAnnotation
    public static final int Y0 = 128;

    @annotations.IdAnnotation
    public static final int Z0 = 129;

    /**
     * Third round, at offset 52 × 2 = 104, value 26 + 104 = 130. By the same rule, Z1 sits at
     * offset 104 + 51 = 155 and holds 181, which is the member just before a2.
     */
    @annotations.IdAnnotation
    public static final int a1 = 130;

    @annotations.IdAnnotation
    public static final int b1 = 131;

    @annotations.IdAnnotation
    public static final int c1 = 132;

    @annotations.IdAnnotation
    public static final int d1 = 133;

    @annotations.IdAnnotation
    public static final int e1 = 134;

    @annotations.IdAnnotation
    public static final int f1 = 135;

    @annotations.IdAnnotation
    public static final int g1 = 136;

    @annotations.IdAnnotation
    public static final int h1 = 137;

    @annotations.IdAnnotation
    public static final int i1 = 138;

    @annotations.IdAnnotation
    public static final int j1 = 139;

    @annotations.IdAnnotation
    public static final int k1 = 140;

    @annotations.IdAnnotation
    public static final int l1 = 141;

    @annotations.IdAnnotation
    public static final int m1 = 142;

    @annotations.IdAnnotation
    public static final int n1 = 143;

    @annotations.IdAnnotation
    public static final int o1 = 144;

    @annotations.IdAnnotation
    public static final int p1 = 145;

    @annotations.IdAnnotation
    public static final int q1 = 146;

    @annotations.IdAnnotation
    public static final int r1 = 147;

    @annotations.IdAnnotation
    public static final int s1 = 148;

    @annotations.IdAnnotation
    public static final int t1 = 149;

    @annotations.IdAnnotation
    public static final int u1 = 150;

    @annotations.IdAnnotation
    public static final int v1 = 151;

    @annotations.IdAnnotation
    public static final int w1 = 152;

    @annotations.IdAnnotation
    public static final int x1 = 153;

    @annotations.IdAnnotation
    public static final int y1 = 154;

    @annotations.IdAnnotation
    public static final int z1 = 155;

    @annotations.IdAnnotation
    public static final int A1 = 156;

    @annotations.IdAnnotation
    public static final int B1 = 157;

    @annotations.IdAnnotation
    public static final int C1 = 158;

    @annotations.IdAnnotation
    public static final int D1 = 159;

    @annotations.IdAnnotation
    public static final int E1 = 160;

    @annotations.IdAnnotation
    public static final int F1 = 161;

    @annotations.IdAnnotation
    public static final int G1 = 162;

    @annotations.IdAnnotation
    public static final int H1 = 163;

    @annotations.IdAnnotation
    public static final int I1 = 164;

    @annotations.IdAnnotation
    public static final int J1 = 165;

    @annotations.IdAnnotation
    public static final int K1 = 166;

    @annotations.IdAnnotation
    public static final int L1 = 167;

    @annotations.IdAnnotation
    public static final int M1 = 168;

    @annotations.IdAnnotation
    public static final int N1 = 169;

    @annotations.IdAnnotation
    public static final int O1 = 170;

    @annotations.IdAnnotation
    public static final int P1 = 171;

    @annotations.IdAnnotation
    public static final int Q1 = 172;

    @annotations.IdAnnotation
    public static final int R1 = 173;

    @annotations.IdAnnotation
    public static final int S1 = 174;

    @annotations.IdAnnotation
    public static final int T1 = 175;

    @annotations.IdAnnotation
    public static final int U1 = 176;

    @annotations.IdAnnotation
    public static final int V1 = 177;

    @annotations.IdAnnotation
    public static final int W1 = 178;

    @annotations.IdAnnotation
    public static final int X1 = 179;

    @annotations.IdAnnotation
    public static final int Y1 = 180;

    @annotations.IdAnnotation
    public static final int Z1 = 181;

    /**
     * Fourth round, at offset 156, value 182. A value maps back to a name by reversing the steps:
     * 182 − 26 = 156, and 156 ÷ 52 = 3 remainder 0, which means round 3 (suffix 2) and letter
     * index 0, giving a2.
     */
    @annotations.IdAnnotation
    public static final int a2 = 182;

    @annotations.IdAnnotation
    public static final int b2 = 183;

    @annotations.IdAnnotation
    public static final int c2 = 184;

    @annotations.IdAnnotation
    public static final int d2 = 185;

    @annotations.IdAnnotation
    public static final int e2 = 186;

    @annotations.IdAnnotation
    public static final int f2 = 187;

    @annotations.IdAnnotation
    public static final int g2 = 188;

    @annotations.IdAnnotation
    public static final int h2 = 189;

    @annotations.IdAnnotation
    public static final int i2 = 190;

    @annotations.IdAnnotation
    public static final int j2 = 191;

    @annotations.IdAnnotation
    public static final int k2 = 192;

    @annotations.IdAnnotation
    public static final int l2 = 193;

    @annotations.IdAnnotation
    public static final int m2 = 194;

    @annotations.IdAnnotation
    public static final int n2 = 195;

    @annotations.IdAnnotation
    public static final int o2 = 196;

    @annotations.IdAnnotation
    public static final int p2 = 197;

    @annotations.IdAnnotation
    public static final int q2 = 198;

    @annotations.IdAnnotation
    public static final int r2 = 199;

    /**
     * Reverse example inside a round: 200 − 26 = 174, and 174 ÷ 52 = 3 remainder 18, which means
     * suffix 2 and letter index 18, s, giving s2.
     */
    @annotations.IdAnnotation
    public static final int s2 = 200;

    @annotations.IdAnnotation
    public static final int t2 = 201;

    @annotations.IdAnnotation
    public static final int u2 = 202;

    @annotations.IdAnnotation
    public static final int v2 = 203;

    @annotations.IdAnnotation
    public static final int w2 = 204;

    @annotations.IdAnnotation
    public static final int x2 = 205;

    @annotations.IdAnnotation
    public static final int y2 = 206;

    @annotations.IdAnnotation
    public static final int z2 = 207;

    @annotations.IdAnnotation
    public static final int A2 = 208;

    @annotations.IdAnnotation
    public static final int B2 = 209;

    @annotations.IdAnnotation
    public static final int C2 = 210;

    @annotations.IdAnnotation
    public static final int D2 = 211;

    @annotations.IdAnnotation
    public static final int E2 = 212;

    @annotations.IdAnnotation
    public static final int F2 = 213;

    @annotations.IdAnnotation
    public static final int G2 = 214;

    @annotations.IdAnnotation
    public static final int H2 = 215;

    @annotations.IdAnnotation
    public static final int I2 = 216;

    @annotations.IdAnnotation
    public static final int J2 = 217;

    @annotations.IdAnnotation
    public static final int K2 = 218;

    @annotations.IdAnnotation
    public static final int L2 = 219;

    @annotations.IdAnnotation
    public static final int M2 = 220;

    @annotations.IdAnnotation
    public static final int N2 = 221;

    @annotations.IdAnnotation
    public static final int O2 = 222;

    @annotations.IdAnnotation
    public static final int P2 = 223;

    @annotations.IdAnnotation
    public static final int Q2 = 224;

    @annotations.IdAnnotation
    public static final int R2 = 225;

    @annotations.IdAnnotation
    public static final int S2 = 226;

    @annotations.IdAnnotation
    public static final int T2 = 227;

    @annotations.IdAnnotation
    public static final int U2 = 228;

    @annotations.IdAnnotation
    public static final int V2 = 229;

    @annotations.IdAnnotation
    public static final int W2 = 230;

    @annotations.IdAnnotation
    public static final int X2 = 231;

    @annotations.IdAnnotation
    public static final int Y2 = 232;

    @annotations.IdAnnotation
    public static final int Z2 = 233;

    /**
     * Fifth round, at offset 208, value 234. A mid-round example: 260 − 26 = 234, and 234 ÷ 52 = 4
     * remainder 26, which means suffix 3 and letter index 26, A, so A3 holds 260.
     */
    @annotations.IdAnnotation
    public static final int a3 = 234;

    @annotations.IdAnnotation
    public static final int b3 = 235;

    @annotations.IdAnnotation
    public static final int c3 = 236;

    @annotations.IdAnnotation
    public static final int d3 = 237;

    @annotations.IdAnnotation
    public static final int e3 = 238;

    @annotations.IdAnnotation
    public static final int f3 = 239;

    @annotations.IdAnnotation
    public static final int g3 = 240;

    @annotations.IdAnnotation
    public static final int h3 = 241;

    @annotations.IdAnnotation
    public static final int i3 = 242;

    @annotations.IdAnnotation
    public static final int j3 = 243;

    @annotations.IdAnnotation
    public static final int k3 = 244;

    @annotations.IdAnnotation
    public static final int l3 = 245;

    @annotations.IdAnnotation
    public static final int m3 = 246;

    @annotations.IdAnnotation
    public static final int n3 = 247;

    @annotations.IdAnnotation
    public static final int o3 = 248;

    @annotations.IdAnnotation
    public static final int p3 = 249;

    @annotations.IdAnnotation
    public static final int q3 = 250;

    @annotations.IdAnnotation
    public static final int r3 = 251;

    @annotations.IdAnnotation
    public static final int s3 = 252;

    @annotations.IdAnnotation
    public static final int t3 = 253;

    @annotations.IdAnnotation
    public static final int u3 = 254;

    @annotations.IdAnnotation
    public static final int v3 = 255;

    @annotations.IdAnnotation
    public static final int w3 = 256;

    @annotations.IdAnnotation
    public static final int x3 = 257;

    @annotations.IdAnnotation
    public static final int y3 = 258;

    @annotations.IdAnnotation
    public static final int z3 = 259;

    @annotations.IdAnnotation
    public static final int A3 = 260;

    @annotations.IdAnnotation
    public static final int B3 = 261;

    @annotations.IdAnnotation
    public static final int C3 = 262;

    @annotations.IdAnnotation
    public static final int D3 = 263;

    @annotations.IdAnnotation
    public static final int E3 = 264;

    @annotations.IdAnnotation
    public static final int F3 = 265;

    @annotations.IdAnnotation
    public static final int G3 = 266;

    @annotations.IdAnnotation
    public static final int H3 = 267;

    @annotations.IdAnnotation
    public static final int I3 = 268;

    @annotations.IdAnnotation
    public static final int J3 = 269;

    @annotations.IdAnnotation
    public static final int K3 = 270;

    @annotations.IdAnnotation
    public static final int L3 = 271;

    @annotations.IdAnnotation
    public static final int M3 = 272;

    @annotations.IdAnnotation
    public static final int N3 = 273;

    @annotations.IdAnnotation
    public static final int O3 = 274;

    @annotations.IdAnnotation
    public static final int P3 = 275;

    @annotations.IdAnnotation
    public static final int Q3 = 276;

    @annotations.IdAnnotation
    public static final int R3 = 277;

    @annotations.IdAnnotation
    public static final int S3 = 278;

    @annotations.IdAnnotation
    public static final int T3 = 279;

    @annotations.IdAnnotation
    public static final int U3 = 280;

    @annotations.IdAnnotation
    public static final int V3 = 281;

    @annotations.IdAnnotation
    public static final int W3 = 282;

    @annotations.IdAnnotation
    public static final int X3 = 283;

    @annotations.IdAnnotation
    public static final int Y3 = 284;

    @annotations.IdAnnotation
    public static final int Z3 = 285;

    /**
     * Sixth and last round of this block, at offset 260, value 286. It uses only 18 of its 52
     * names, a4 through r4.
     */
    @annotations.IdAnnotation
    public static final int a4 = 286;

    @annotations.IdAnnotation
    public static final int b4 = 287;

    @annotations.IdAnnotation
    public static final int c4 = 288;

    @annotations.IdAnnotation
    public static final int d4 = 289;

    @annotations.IdAnnotation
    public static final int e4 = 290;

    @annotations.IdAnnotation
    public static final int f4 = 291;

    @annotations.IdAnnotation
    public static final int g4 = 292;

    @annotations.IdAnnotation
    public static final int h4 = 293;

    @annotations.IdAnnotation
    public static final int i4 = 294;

    @annotations.IdAnnotation
    public static final int j4 = 295;

    @annotations.IdAnnotation
    public static final int k4 = 296;

    @annotations.IdAnnotation
    public static final int l4 = 297;

    @annotations.IdAnnotation
    public static final int m4 = 298;

    @annotations.IdAnnotation
    public static final int n4 = 299;

    @annotations.IdAnnotation
    public static final int o4 = 300;

    @annotations.IdAnnotation
    public static final int p4 = 301;

    @annotations.IdAnnotation
    public static final int q4 = 302;

    /**
     * Last id, 303, at offset 277 = 52 × 5 + 17. An appended member would be named s4 and need
     * 304, which BoolIds.a holds.
     */
    @annotations.IdAnnotation
    public static final int r4 = 303;
  }
  /**
   * Three members, a through c, holding 304 through 306. Each carries BoolAnnotation, written with
   * its package name. With so few members the names stay in the first round, so value minus 304 is
   * the letter index: c holds 306, which is index 2.
   */
  public static final class BoolIds {
    @annotations.BoolAnnotation
    public static final int a = 304;

    @annotations.BoolAnnotation
    public static final int b = 305;

    @annotations.BoolAnnotation
    public static final int c = 306;
  }
  /**
   * 84 members holding 307 through 390: one full round (a–Z) and then a0 through F0 (32 names), 52
   * + 32 = 84. Every member carries the imported IntegerAnnotation, which is a different
   * annotation type from the IntegerResAnnotation on RawIds.a.
   */
  public static final class IntegerIds {
    /**
     * Offset 0. These are constant expressions, so they can serve as switch case labels. Because
     * each class has its own block of values, labels taken from different nested classes never
     * collide; for example IntegerIds.a is 307 and BoolIds.a is 304.
     */
    @IntegerAnnotation
    public static final int a = 307;

    @IntegerAnnotation
    public static final int b = 308;

    @IntegerAnnotation
    public static final int c = 309;

    @IntegerAnnotation
    public static final int d = 310;

    @IntegerAnnotation
    public static final int e = 311;

    @IntegerAnnotation
    public static final int f = 312;

    @IntegerAnnotation
    public static final int g = 313;

    @IntegerAnnotation
    public static final int h = 314;

    @IntegerAnnotation
    public static final int i = 315;

    @IntegerAnnotation
    public static final int j = 316;

    @IntegerAnnotation
    public static final int k = 317;

    @IntegerAnnotation
    public static final int l = 318;

    @IntegerAnnotation
    public static final int m = 319;

    @IntegerAnnotation
    public static final int n = 320;

    @IntegerAnnotation
    public static final int o = 321;

    @IntegerAnnotation
    public static final int p = 322;

    @IntegerAnnotation
    public static final int q = 323;

    @IntegerAnnotation
    public static final int r = 324;

    @IntegerAnnotation
    public static final int s = 325;

    @IntegerAnnotation
    public static final int t = 326;

    @IntegerAnnotation
    public static final int u = 327;

    @IntegerAnnotation
    public static final int v = 328;

    @IntegerAnnotation
    public static final int w = 329;

    @IntegerAnnotation
    public static final int x = 330;

    @IntegerAnnotation
    public static final int y = 331;

    @IntegerAnnotation
    public static final int z = 332;

    /**
     * Offset 26: 307 + 26 = 333, the first uppercase name of the block.
     */
    @IntegerAnnotation
    public static final int A = 333;

    @IntegerAnnotation
    public static final int B = 334;

    @IntegerAnnotation
    public static final int C = 335;

    @IntegerAnnotation
    public static final int D = 336;

    @IntegerAnnotation
    public static final int E = 337;

    @IntegerAnnotation
    public static final int F = 338;

    @IntegerAnnotation
    public static final int G = 339;

    @IntegerAnnotation
    public static final int H = 340;

    @IntegerAnnotation
    public static final int I = 341;

    @IntegerAnnotation
    public static final int J = 342;

    @IntegerAnnotation
    public static final int K = 343;

    @IntegerAnnotation
    public static final int L = 344;

    @IntegerAnnotation
    public static final int M = 345;

    @IntegerAnnotation
    public static final int N = 346;

    @IntegerAnnotation
    public static final int O = 347;

    @IntegerAnnotation
    public static final int P = 348;

    @IntegerAnnotation
    public static final int Q = 349;

    /**
     * Reverse example in the first round: 350 − 307 = 43, which is below 52, so there is no
     * suffix, and letter index 43 = 26 + 17 is R.
     */
    @IntegerAnnotation
    public static final int R = 350;

    @IntegerAnnotation
    public static final int S = 351;

    @IntegerAnnotation
    public static final int T = 352;

    @IntegerAnnotation
    public static final int U = 353;

    @IntegerAnnotation
    public static final int V = 354;

    @IntegerAnnotation
    public static final int W = 355;

    @IntegerAnnotation
    public static final int X = 356;

    @IntegerAnnotation
    public static final int Y = 357;

    @IntegerAnnotation
    public static final int Z = 358;

    /**
     * Second round, at offset 52, value 359. This round stops at F0, letter index 31.
     */
    @IntegerAnnotation
    public static final int a0 = 359;

    @IntegerAnnotation
    public static final int b0 = 360;

    @IntegerAnnotation
    public static final int c0 = 361;

    @IntegerAnnotation
    public static final int d0 = 362;

    @IntegerAnnotation
    public static final int e0 = 363;

    @IntegerAnnotation
    public static final int f0 = 364;

    @IntegerAnnotation
    public static final int g0 = 365;

    @IntegerAnnotation
    public static final int h0 = 366;

    @IntegerAnnotation
    public static final int i0 = 367;

    @IntegerAnnotation
    public static final int j0 = 368;

    @IntegerAnnotation
    public static final int k0 = 369;

    @IntegerAnnotation
    public static final int l0 = 370;

    @IntegerAnnotation
    public static final int m0 = 371;

    @IntegerAnnotation
    public static final int n0 = 372;

    @IntegerAnnotation
    public static final int o0 = 373;

    @IntegerAnnotation
    public static final int p0 = 374;

    @IntegerAnnotation
    public static final int q0 = 375;

    @IntegerAnnotation
    public static final int r0 = 376;

    @IntegerAnnotation
    public static final int s0 = 377;

    @IntegerAnnotation
    public static final int t0 = 378;

    @IntegerAnnotation
    public static final int u0 = 379;

    @IntegerAnnotation
    public static final int v0 = 380;

    @IntegerAnnotation
    public static final int w0 = 381;

    @IntegerAnnotation
    public static final int x0 = 382;

    @IntegerAnnotation
    public static final int y0 = 383;

    @IntegerAnnotation
    public static final int z0 = 384;

    @IntegerAnnotation
    public static final int A0 = 385;

    @IntegerAnnotation
    public static final int B0 = 386;

    @IntegerAnnotation
    public static final int C0 = 387;

    @IntegerAnnotation
    public static final int D0 = 388;

    @IntegerAnnotation
    public static final int E0 = 389;

    /**
     * Last member, 390 = 307 + 52 + 31. The next name, G0, would need 391, which DrawableIds.a
     * holds.
     */
    @IntegerAnnotation
    public static final int F0 = 390;
  }
  /**
   * 117 members holding 391 through 507: two full rounds (a–Z and a0–Z0) and then a1 through m1,
   * 13 names, 52 + 52 + 13 = 117. Each carries DrawableAnnotation.
   */
  public static final class DrawableIds {
    /**
     * Offset 0. Sorting all constants by value reproduces the declaration order of classes and
     * members. This matters to any reflective reader, because Class.getDeclaredFields does not
     * return fields in any particular order.
     */
    @DrawableAnnotation
    public static final int a = 391;

    @DrawableAnnotation
    public static final int b = 392;

    @DrawableAnnotation
    public static final int c = 393;

    @DrawableAnnotation
    public static final int d = 394;

    @DrawableAnnotation
    public static final int e = 395;

    @DrawableAnnotation
    public static final int f = 396;

    @DrawableAnnotation
    public static final int g = 397;

    @DrawableAnnotation
    public static final int h = 398;

    @DrawableAnnotation
    public static final int i = 399;

    @DrawableAnnotation
    public static final int j = 400;

    @DrawableAnnotation
    public static final int k = 401;

    @DrawableAnnotation
    public static final int l = 402;

    @DrawableAnnotation
    public static final int m = 403;

    @DrawableAnnotation
    public static final int n = 404;

    @DrawableAnnotation
    public static final int o = 405;

    @DrawableAnnotation
    public static final int p = 406;

    @DrawableAnnotation
    public static final int q = 407;

    @DrawableAnnotation
    public static final int r = 408;

    @DrawableAnnotation
    public static final int s = 409;

    @DrawableAnnotation
    public static final int t = 410;

    @DrawableAnnotation
    public static final int u = 411;

    @DrawableAnnotation
    public static final int v = 412;

    @DrawableAnnotation
    public static final int w = 413;

    @DrawableAnnotation
    public static final int x = 414;

    @DrawableAnnotation
    public static final int y = 415;

    @DrawableAnnotation
    public static final int z = 416;

    /**
     * Offset 26: 391 + 26 = 417.
     */
    @DrawableAnnotation
    public static final int A = 417;

    @DrawableAnnotation
    public static final int B = 418;

    @DrawableAnnotation
    public static final int C = 419;

    @DrawableAnnotation
    public static final int D = 420;

    @DrawableAnnotation
    public static final int E = 421;

    @DrawableAnnotation
    public static final int F = 422;

    @DrawableAnnotation
    public static final int G = 423;

    @DrawableAnnotation
    public static final int H = 424;

    @DrawableAnnotation
    public static final int I = 425;

    @DrawableAnnotation
    public static final int J = 426;

    @DrawableAnnotation
    public static final int K = 427;

    @DrawableAnnotation
    public static final int L = 428;

    @DrawableAnnotation
    public static final int M = 429;

    @DrawableAnnotation
    public static final int N = 430;

    @DrawableAnnotation
    public static final int O = 431;

    @DrawableAnnotation
    public static final int P = 432;

    @DrawableAnnotation
    public static final int Q = 433;

    @DrawableAnnotation
    public static final int R = 434;

    @DrawableAnnotation
    public static final int S = 435;

    @DrawableAnnotation
    public static final int T = 436;

    @DrawableAnnotation
    public static final int U = 437;

    @DrawableAnnotation
    public static final int V = 438;

    @DrawableAnnotation
    public static final int W = 439;

    @DrawableAnnotation
    public static final int X = 440;

    @DrawableAnnotation
    public static final int Y = 441;

    @DrawableAnnotation
    public static final int Z = 442;

    /**
     * Second round, at offset 52: 391 + 52 = 443.
     */
    @DrawableAnnotation
    public static final int a0 = 443;

    @DrawableAnnotation
    public static final int b0 = 444;

    @DrawableAnnotation
    public static final int c0 = 445;

    @DrawableAnnotation
    public static final int d0 = 446;

    @DrawableAnnotation
    public static final int e0 = 447;

    @DrawableAnnotation
    public static final int f0 = 448;

    @DrawableAnnotation
    public static final int g0 = 449;

    /**
     * Reverse example: 450 − 391 = 59 = 52 + 7, which means suffix 0 and letter index 7, h, giving
     * h0.
     */
    @DrawableAnnotation
    public static final int h0 = 450;

    @DrawableAnnotation
    public static final int i0 = 451;

    @DrawableAnnotation
    public static final int j0 = 452;

    @DrawableAnnotation
    public static final int k0 = 453;

    @DrawableAnnotation
    public static final int l0 = 454;

    @DrawableAnnotation
    public static final int m0 = 455;

    @DrawableAnnotation
    public static final int n0 = 456;

    @DrawableAnnotation
    public static final int o0 = 457;

    @DrawableAnnotation
    public static final int p0 = 458;

    @DrawableAnnotation
    public static final int q0 = 459;

    @DrawableAnnotation
    public static final int r0 = 460;

    @DrawableAnnotation
    public static final int s0 = 461;

    @DrawableAnnotation
    public static final int t0 = 462;

    @DrawableAnnotation
    public static final int u0 = 463;

    @DrawableAnnotation
    public static final int v0 = 464;

    @DrawableAnnotation
    public static final int w0 = 465;

    @DrawableAnnotation
    public static final int x0 = 466;

    @DrawableAnnotation
    public static final int y0 = 467;

    @DrawableAnnotation
    public static final int z0 = 468;

    @DrawableAnnotation
    public static final int A0 = 469;

    @DrawableAnnotation
    public static final int B0 = 470;

    @DrawableAnnotation
    public static final int C0 = 471;

    @DrawableAnnotation
    public static final int D0 = 472;

    @DrawableAnnotation
    public static final int E0 = 473;

    @DrawableAnnotation
    public static final int F0 = 474;

    @DrawableAnnotation
    public static final int G0 = 475;

    @DrawableAnnotation
    public static final int H0 = 476;

    @DrawableAnnotation
    public static final int I0 = 477;

    @DrawableAnnotation
    public static final int J0 = 478;

    @DrawableAnnotation
    public static final int K0 = 479;

    @DrawableAnnotation
    public static final int L0 = 480;

    @DrawableAnnotation
    public static final int M0 = 481;

    @DrawableAnnotation
    public static final int N0 = 482;

    @DrawableAnnotation
    public static final int O0 = 483;

    @DrawableAnnotation
    public static final int P0 = 484;

    @DrawableAnnotation
    public static final int Q0 = 485;

    @DrawableAnnotation
    public static final int R0 = 486;

    @DrawableAnnotation
    public static final int S0 = 487;

    @DrawableAnnotation
    public static final int T0 = 488;

    @DrawableAnnotation
    public static final int U0 = 489;

    @DrawableAnnotation
    public static final int V0 = 490;

    @DrawableAnnotation
    public static final int W0 = 491;

    @DrawableAnnotation
    public static final int X0 = 492;

    @DrawableAnnotation
    public static final int Y0 = 493;

    @DrawableAnnotation
    public static final int Z0 = 494;

    /**
     * Third round, at offset 104: 391 + 104 = 495. It runs only to m1, letter index 12.
     */
    @DrawableAnnotation
    public static final int a1 = 495;

    @DrawableAnnotation
    public static final int b1 = 496;

    @DrawableAnnotation
    public static final int c1 = 497;

    @DrawableAnnotation
    public static final int d1 = 498;

    @DrawableAnnotation
    public static final int e1 = 499;

    @DrawableAnnotation
    public static final int f1 = 500;

    @DrawableAnnotation
    public static final int g1 = 501;

    @DrawableAnnotation
    public static final int h1 = 502;

    @DrawableAnnotation
    public static final int i1 = 503;

    @DrawableAnnotation
    public static final int j1 = 504;

    @DrawableAnnotation
    public static final int k1 = 505;

    @DrawableAnnotation
    public static final int l1 = 506;

    /**
     * Last member, 507 = 391 + 104 + 12. The next name, n1, would need 508, which AttrIds.a holds.
     */
    @DrawableAnnotation
    public static final int m1 = 507;
  }
  /**
   * 110 members holding 508 through 617: a–Z, a0–Z0, then a1 through f1, 52 + 52 + 6 = 110. Each
   * carries AttrAnnotation.
   */
  public static final class AttrIds {
    /**
     * Offset 0. Neighbouring blocks meet without a gap: DrawableIds.m1 is 507 and this member is
     * 508. The first value of any block is always the previous block's last value plus one.
     */
    @AttrAnnotation
    public static final int a = 508;

    @AttrAnnotation
    public static final int b = 509;

    @AttrAnnotation
    public static final int c = 510;

    @AttrAnnotation
    public static final int d = 511;

    @AttrAnnotation
    public static final int e = 512;

    @AttrAnnotation
    public static final int f = 513;

    @AttrAnnotation
    public static final int g = 514;

    @AttrAnnotation
    public static final int h = 515;

    @AttrAnnotation
    public static final int i = 516;

    @AttrAnnotation
    public static final int j = 517;

    @AttrAnnotation
    public static final int k = 518;

    @AttrAnnotation
    public static final int l = 519;

    @AttrAnnotation
    public static final int m = 520;

    @AttrAnnotation
    public static final int n = 521;

    @AttrAnnotation
    public static final int o = 522;

    @AttrAnnotation
    public static final int p = 523;

    @AttrAnnotation
    public static final int q = 524;

    @AttrAnnotation
    public static final int r = 525;

    @AttrAnnotation
    public static final int s = 526;

    @AttrAnnotation
    public static final int t = 527;

    @AttrAnnotation
    public static final int u = 528;

    @AttrAnnotation
    public static final int v = 529;

    @AttrAnnotation
    public static final int w = 530;

    @AttrAnnotation
    public static final int x = 531;

    @AttrAnnotation
    public static final int y = 532;

    @AttrAnnotation
    public static final int z = 533;

    /**
     * Offset 26: 508 + 26 = 534.
     */
    @AttrAnnotation
    public static final int A = 534;

    @AttrAnnotation
    public static final int B = 535;

    @AttrAnnotation
    public static final int C = 536;

    @AttrAnnotation
    public static final int D = 537;

    @AttrAnnotation
    public static final int E = 538;

    @AttrAnnotation
    public static final int F = 539;

    @AttrAnnotation
    public static final int G = 540;

    @AttrAnnotation
    public static final int H = 541;

    @AttrAnnotation
    public static final int I = 542;

    @AttrAnnotation
    public static final int J = 543;

    @AttrAnnotation
    public static final int K = 544;

    @AttrAnnotation
    public static final int L = 545;

    @AttrAnnotation
    public static final int M = 546;

    @AttrAnnotation
    public static final int N = 547;

    @AttrAnnotation
    public static final int O = 548;

    @AttrAnnotation
    public static final int P = 549;

    @AttrAnnotation
    public static final int Q = 550;

    @AttrAnnotation
    public static final int R = 551;

    @AttrAnnotation
    public static final int S = 552;

    @AttrAnnotation
    public static final int T = 553;

    @AttrAnnotation
    public static final int U = 554;

    @AttrAnnotation
    public static final int V = 555;

    @AttrAnnotation
    public static final int W = 556;

    @AttrAnnotation
    public static final int X = 557;

    @AttrAnnotation
    public static final int Y = 558;

    @AttrAnnotation
    public static final int Z = 559;

    /**
     * Second round, at offset 52: 508 + 52 = 560.
     */
    @AttrAnnotation
    public static final int a0 = 560;

    @AttrAnnotation
    public static final int b0 = 561;

    @AttrAnnotation
    public static final int c0 = 562;

    @AttrAnnotation
    public static final int d0 = 563;

    @AttrAnnotation
    public static final int e0 = 564;

    @AttrAnnotation
    public static final int f0 = 565;

    @AttrAnnotation
    public static final int g0 = 566;

    @AttrAnnotation
    public static final int h0 = 567;

    @AttrAnnotation
    public static final int i0 = 568;

    @AttrAnnotation
    public static final int j0 = 569;

    @AttrAnnotation
    public static final int k0 = 570;

    @AttrAnnotation
    public static final int l0 = 571;

    @AttrAnnotation
    public static final int m0 = 572;

    @AttrAnnotation
    public static final int n0 = 573;

    @AttrAnnotation
    public static final int o0 = 574;

    @AttrAnnotation
    public static final int p0 = 575;

    @AttrAnnotation
    public static final int q0 = 576;

    @AttrAnnotation
    public static final int r0 = 577;

    @AttrAnnotation
    public static final int s0 = 578;

    @AttrAnnotation
    public static final int t0 = 579;

    @AttrAnnotation
    public static final int u0 = 580;

    @AttrAnnotation
    public static final int v0 = 581;

    @AttrAnnotation
    public static final int w0 = 582;

    @AttrAnnotation
    public static final int x0 = 583;

    @AttrAnnotation
    public static final int y0 = 584;

    @AttrAnnotation
    public static final int z0 = 585;

    @AttrAnnotation
    public static final int A0 = 586;

    @AttrAnnotation
    public static final int B0 = 587;

    @AttrAnnotation
    public static final int C0 = 588;

    @AttrAnnotation
    public static final int D0 = 589;

    @AttrAnnotation
    public static final int E0 = 590;

    @AttrAnnotation
    public static final int F0 = 591;

    @AttrAnnotation
    public static final int G0 = 592;

    @AttrAnnotation
    public static final int H0 = 593;

    @AttrAnnotation
    public static final int I0 = 594;

    @AttrAnnotation
    public static final int J0 = 595;

    @AttrAnnotation
    public static final int K0 = 596;

    @AttrAnnotation
    public static final int L0 = 597;

    @AttrAnnotation
    public static final int M0 = 598;

    @AttrAnnotation
    public static final int N0 = 599;

    /**
     * Reverse example: 600 − 508 = 92 = 52 + 40, which means suffix 0 and letter index 40 = 26 +
     * 14, O, giving O0.
     */
    @AttrAnnotation
    public static final int O0 = 600;

    @AttrAnnotation
    public static final int P0 = 601;

    @AttrAnnotation
    public static final int Q0 = 602;

    @AttrAnnotation
    public static final int R0 = 603;

    @AttrAnnotation
    public static final int S0 = 604;

    @AttrAnnotation
    public static final int T0 = 605;

    @AttrAnnotation
    public static final int U0 = 606;

    @AttrAnnotation
    public static final int V0 = 607;

    @AttrAnnotation
    public static final int W0 = 608;

    @AttrAnnotation
    public static final int X0 = 609;

    @AttrAnnotation
    public static final int Y0 = 610;

    @AttrAnnotation
    public static final int Z0 = 611;

    /**
     * Third round, at offset 104: 508 + 104 = 612. Five more names, b1 to f1, close the block at
     * 617.
     */
    @AttrAnnotation
    public static final int a1 = 612;

    @AttrAnnotation
    public static final int b1 = 613;

    @AttrAnnotation
    public static final int c1 = 614;

    @AttrAnnotation
    public static final int d1 = 615;

    @AttrAnnotation
    public static final int e1 = 616;

    /**
     * Last member, offset 109 = 104 + 5. The next name, g1, would need 618, which StyleIds.a
     * holds.
     */
    @AttrAnnotation
    public static final int f1 = 617;
  }
  /**
   * 142 members holding 618 through 759: a–Z, a0–Z0, then a1 through L1 (letter index 37), 52 + 52
   * + 38 = 142. Each carries StyleAnnotation.
   */
  public static final class StyleIds {
    /**
     * Offset 0. No field in the table can change after compilation, so every thread reads the same
     * number at any time, and there is no state to set up or guard.
     */
    @StyleAnnotation
    public static final int a = 618;

    @StyleAnnotation
    public static final int b = 619;

    @StyleAnnotation
    public static final int c = 620;

    @StyleAnnotation
    public static final int d = 621;

    @StyleAnnotation
    public static final int e = 622;

    @StyleAnnotation
    public static final int f = 623;

    @StyleAnnotation
    public static final int g = 624;

    @StyleAnnotation
    public static final int h = 625;

    @StyleAnnotation
    public static final int i = 626;

    @StyleAnnotation
    public static final int j = 627;

    @StyleAnnotation
    public static final int k = 628;

    @StyleAnnotation
    public static final int l = 629;

    @StyleAnnotation
    public static final int m = 630;

    @StyleAnnotation
    public static final int n = 631;

    @StyleAnnotation
    public static final int o = 632;

    @StyleAnnotation
    public static final int p = 633;

    @StyleAnnotation
    public static final int q = 634;

    @StyleAnnotation
    public static final int r = 635;

    @StyleAnnotation
    public static final int s = 636;

    @StyleAnnotation
    public static final int t = 637;

    @StyleAnnotation
    public static final int u = 638;

    @StyleAnnotation
    public static final int v = 639;

    @StyleAnnotation
    public static final int w = 640;

    @StyleAnnotation
    public static final int x = 641;

    @StyleAnnotation
    public static final int y = 642;

    @StyleAnnotation
    public static final int z = 643;

    /**
     * Offset 26: 618 + 26 = 644.
     */
    @StyleAnnotation
    public static final int A = 644;

    @StyleAnnotation
    public static final int B = 645;

    @StyleAnnotation
    public static final int C = 646;

    @StyleAnnotation
    public static final int D = 647;

    @StyleAnnotation
    public static final int E = 648;

    @StyleAnnotation
    public static final int F = 649;

    @StyleAnnotation
    public static final int G = 650;

    @StyleAnnotation
    public static final int H = 651;

    @StyleAnnotation
    public static final int I = 652;

    @StyleAnnotation
    public static final int J = 653;

    @StyleAnnotation
    public static final int K = 654;

    @StyleAnnotation
    public static final int L = 655;

    @StyleAnnotation
    public static final int M = 656;

    @StyleAnnotation
    public static final int N = 657;

    @StyleAnnotation
    public static final int O = 658;

    @StyleAnnotation
    public static final int P = 659;

    @StyleAnnotation
    public static final int Q = 660;

    @StyleAnnotation
    public static final int R = 661;

    @StyleAnnotation
    public static final int S = 662;

    @StyleAnnotation
    public static final int T = 663;

    @StyleAnnotation
    public static final int U = 664;

    @StyleAnnotation
    public static final int V = 665;

    @StyleAnnotation
    public static final int W = 666;

    @StyleAnnotation
    public static final int X = 667;

    @StyleAnnotation
    public static final int Y = 668;

    @StyleAnnotation
    public static final int Z = 669;

    /**
     * Second round, at offset 52: 618 + 52 = 670.
     */
    @StyleAnnotation
    public static final int a0 = 670;

    @StyleAnnotation
    public static final int b0 = 671;

    @StyleAnnotation
    public static final int c0 = 672;

    @StyleAnnotation
    public static final int d0 = 673;

    @StyleAnnotation
    public static final int e0 = 674;

    @StyleAnnotation
    public static final int f0 = 675;

    @StyleAnnotation
    public static final int g0 = 676;

    @StyleAnnotation
    public static final int h0 = 677;

    @StyleAnnotation
    public static final int i0 = 678;

    @StyleAnnotation
    public static final int j0 = 679;

    @StyleAnnotation
    public static final int k0 = 680;

    @StyleAnnotation
    public static final int l0 = 681;

    @StyleAnnotation
    public static final int m0 = 682;

    @StyleAnnotation
    public static final int n0 = 683;

    @StyleAnnotation
    public static final int o0 = 684;

    @StyleAnnotation
    public static final int p0 = 685;

    @StyleAnnotation
    public static final int q0 = 686;

    @StyleAnnotation
    public static final int r0 = 687;

    @StyleAnnotation
    public static final int s0 = 688;

    @StyleAnnotation
    public static final int t0 = 689;

    @StyleAnnotation
    public static final int u0 = 690;

    @StyleAnnotation
    public static final int v0 = 691;

    @StyleAnnotation
    public static final int w0 = 692;

    @StyleAnnotation
    public static final int x0 = 693;

    @StyleAnnotation
    public static final int y0 = 694;

    @StyleAnnotation
    public static final int z0 = 695;

    @StyleAnnotation
    public static final int A0 = 696;

    @StyleAnnotation
    public static final int B0 = 697;

    @StyleAnnotation
    public static final int C0 = 698;

    @StyleAnnotation
    public static final int D0 = 699;

    /**
     * Reverse example: 700 − 618 = 82 = 52 + 30, which means suffix 0 and letter index 30 = 26 +
     * 4, E, giving E0.
     */
    @StyleAnnotation
    public static final int E0 = 700;

    @StyleAnnotation
    public static final int F0 = 701;

    @StyleAnnotation
    public static final int G0 = 702;

    @StyleAnnotation
    public static final int H0 = 703;

    @StyleAnnotation
    public static final int I0 = 704;

    @StyleAnnotation
    public static final int J0 = 705;

    @StyleAnnotation
    public static final int K0 = 706;

    @StyleAnnotation
    public static final int L0 = 707;

    @StyleAnnotation
    public static final int M0 = 708;

    @StyleAnnotation
    public static final int N0 = 709;

    @StyleAnnotation
    public static final int O0 = 710;

    @StyleAnnotation
    public static final int P0 = 711;

    @StyleAnnotation
    public static final int Q0 = 712;

    @StyleAnnotation
    public static final int R0 = 713;

    @StyleAnnotation
    public static final int S0 = 714;

    @StyleAnnotation
    public static final int T0 = 715;

    @StyleAnnotation
    public static final int U0 = 716;

    @StyleAnnotation
    public static final int V0 = 717;

    @StyleAnnotation
    public static final int W0 = 718;

    @StyleAnnotation
    public static final int X0 = 719;

    @StyleAnnotation
    public static final int Y0 = 720;

    @StyleAnnotation
    public static final int Z0 = 721;

    /**
     * Third round, at offset 104: 618 + 104 = 722. It runs through lowercase to z1 (offset 129,
     * value 747) and into uppercase as far as L1.
     */
    @StyleAnnotation
    public static final int a1 = 722;

    @StyleAnnotation
    public static final int b1 = 723;

    @StyleAnnotation
    public static final int c1 = 724;

    @StyleAnnotation
    public static final int d1 = 725;

    @StyleAnnotation
    public static final int e1 = 726;

    @StyleAnnotation
    public static final int f1 = 727;

    @StyleAnnotation
    public static final int g1 = 728;

    @StyleAnnotation
    public static final int h1 = 729;

    @StyleAnnotation
    public static final int i1 = 730;

    @StyleAnnotation
    public static final int j1 = 731;

    @StyleAnnotation
    public static final int k1 = 732;

    @StyleAnnotation
    public static final int l1 = 733;

    @StyleAnnotation
    public static final int m1 = 734;

    @StyleAnnotation
    public static final int n1 = 735;

    @StyleAnnotation
    public static final int o1 = 736;

    @StyleAnnotation
    public static final int p1 = 737;

    @StyleAnnotation
    public static final int q1 = 738;

    @StyleAnnotation
    public static final int r1 = 739;

    @StyleAnnotation
    public static final int s1 = 740;

    @StyleAnnotation
    public static final int t1 = 741;

    @StyleAnnotation
    public static final int u1 = 742;

    @StyleAnnotation
    public static final int v1 = 743;

    @StyleAnnotation
    public static final int w1 = 744;

    @StyleAnnotation
    public static final int x1 = 745;

    @StyleAnnotation
    public static final int y1 = 746;

    @StyleAnnotation
    public static final int z1 = 747;

    @StyleAnnotation
    public static final int A1 = 748;

    @StyleAnnotation
    public static final int B1 = 749;

    @StyleAnnotation
    public static final int C1 = 750;

    @StyleAnnotation
    public static final int D1 = 751;

    @StyleAnnotation
    public static final int E1 = 752;

    @StyleAnnotation
    public static final int F1 = 753;

    @StyleAnnotation
    public static final int G1 = 754;

    @StyleAnnotation
    public static final int H1 = 755;

    @StyleAnnotation
    public static final int I1 = 756;

    @StyleAnnotation
    public static final int J1 = 757;

    @StyleAnnotation
    public static final int K1 = 758;

    /**
     * Last member, 759 = 618 + 104 + 37. The next name, M1, would need 760, which MenuIds.a holds.
     */
    @StyleAnnotation
    public static final int L1 = 759;
  }
  /**
   * Five members holding 760 through 764, each carrying ArrayAnnotation. A member added here
   * should carry the same annotation as its neighbours so the block stays uniform. Value minus 760
   * gives the letter index; for example e holds 764, which is index 4.
   */
  public static final class MenuIds {
    @ArrayAnnotation
    public static final int a = 760;

    @ArrayAnnotation
    public static final int b = 761;

    @ArrayAnnotation
    public static final int c = 762;

    @ArrayAnnotation
    public static final int d = 763;

    /**
     * Last member, 764. The next name, f, would need 765, which LayoutIds.a holds.
     */
    @ArrayAnnotation
    public static final int e = 764;
  }
  /**
   * 39 members holding 765 through 803, all within the first round: a–z (26 names) and A through M
   * (13 names). Each carries LayoutAnnotation.
   */
  public static final class LayoutIds {
    @LayoutAnnotation
    public static final int a = 765;

    @LayoutAnnotation
    public static final int b = 766;

    @LayoutAnnotation
    public static final int c = 767;

    @LayoutAnnotation
    public static final int d = 768;

    @LayoutAnnotation
    public static final int e = 769;

    @LayoutAnnotation
    public static final int f = 770;

    @LayoutAnnotation
    public static final int g = 771;

    @LayoutAnnotation
    public static final int h = 772;

    @LayoutAnnotation
    public static final int i = 773;

    @LayoutAnnotation
    public static final int j = 774;

    @LayoutAnnotation
    public static final int k = 775;

    @LayoutAnnotation
    public static final int l = 776;

    @LayoutAnnotation
    public static final int m = 777;

    @LayoutAnnotation
    public static final int n = 778;

    @LayoutAnnotation
    public static final int o = 779;

    /**
     * Reverse example: 780 − 765 = 15, letter index 15, so p.
     */
    @LayoutAnnotation
    public static final int p = 780;

    @LayoutAnnotation
    public static final int q = 781;

    @LayoutAnnotation
    public static final int r = 782;

    @LayoutAnnotation
    public static final int s = 783;

    @LayoutAnnotation
    public static final int t = 784;

    @LayoutAnnotation
    public static final int u = 785;

    @LayoutAnnotation
    public static final int v = 786;

    @LayoutAnnotation
    public static final int w = 787;

    @LayoutAnnotation
    public static final int x = 788;

    @LayoutAnnotation
    public static final int y = 789;

    @LayoutAnnotation
    public static final int z = 790;

    /**
     * Offset 26: 765 + 26 = 791.
     */
    @LayoutAnnotation
    public static final int A = 791;

    @LayoutAnnotation
    public static final int B = 792;

    @LayoutAnnotation
    public static final int C = 793;

    @LayoutAnnotation
    public static final int D = 794;

    @LayoutAnnotation
    public static final int E = 795;

    @LayoutAnnotation
    public static final int F = 796;

    @LayoutAnnotation
    public static final int G = 797;

    @LayoutAnnotation
    public static final int H = 798;

    @LayoutAnnotation
    public static final int I = 799;

    @LayoutAnnotation
    public static final int J = 800;

    @LayoutAnnotation
    public static final int K = 801;

    @LayoutAnnotation
    public static final int L = 802;

    /**
     * Last member, offset 38 = 26 + 12. The next name, N, would need 804, which StringIds.a holds.
     */
    @LayoutAnnotation
    public static final int M = 803;
  }
  /**
   * 94 members holding 804 through 897: one full round plus a0 through P0, 52 + 42 = 94. Each
   * carries StringAnnotation.
   */
  public static final class StringIds {
    @StringAnnotation
    public static final int a = 804;

    @StringAnnotation
    public static final int b = 805;

    @StringAnnotation
    public static final int c = 806;

    @StringAnnotation
    public static final int d = 807;

    @StringAnnotation
    public static final int e = 808;

    @StringAnnotation
    public static final int f = 809;

    @StringAnnotation
    public static final int g = 810;

    @StringAnnotation
    public static final int h = 811;

    @StringAnnotation
    public static final int i = 812;

    @StringAnnotation
    public static final int j = 813;

    @StringAnnotation
    public static final int k = 814;

    @StringAnnotation
    public static final int l = 815;

    @StringAnnotation
    public static final int m = 816;

    @StringAnnotation
    public static final int n = 817;

    @StringAnnotation
    public static final int o = 818;

    @StringAnnotation
    public static final int p = 819;

    @StringAnnotation
    public static final int q = 820;

    @StringAnnotation
    public static final int r = 821;

    @StringAnnotation
    public static final int s = 822;

    @StringAnnotation
    public static final int t = 823;

    @StringAnnotation
    public static final int u = 824;

    @StringAnnotation
    public static final int v = 825;

    @StringAnnotation
    public static final int w = 826;

    @StringAnnotation
    public static final int x = 827;

    @StringAnnotation
    public static final int y = 828;

    @StringAnnotation
    public static final int z = 829;

    /**
     * Offset 26: 804 + 26 = 830.
     */
    @StringAnnotation
    public static final int A = 830;

    @StringAnnotation
    public static final int B = 831;

    @StringAnnotation
    public static final int C = 832;

    @StringAnnotation
    public static final int D = 833;

    @StringAnnotation
    public static final int E = 834;

    @StringAnnotation
    public static final int F = 835;

    @StringAnnotation
    public static final int G = 836;

    @StringAnnotation
    public static final int H = 837;

    @StringAnnotation
    public static final int I = 838;

    @StringAnnotation
    public static final int J = 839;

    @StringAnnotation
    public static final int K = 840;

    @StringAnnotation
    public static final int L = 841;

    @StringAnnotation
    public static final int M = 842;

    @StringAnnotation
    public static final int N = 843;

    @StringAnnotation
    public static final int O = 844;

    @StringAnnotation
    public static final int P = 845;

    @StringAnnotation
    public static final int Q = 846;

    @StringAnnotation
    public static final int R = 847;

    @StringAnnotation
    public static final int S = 848;

    @StringAnnotation
    public static final int T = 849;

    /**
     * Reverse example: 850 − 804 = 46, which is below 52, so there is no suffix, and letter index
     * 46 = 26 + 20 is U.
     */
    @StringAnnotation
    public static final int U = 850;

    @StringAnnotation
    public static final int V = 851;

    @StringAnnotation
    public static final int W = 852;

    @StringAnnotation
    public static final int X = 853;

    @StringAnnotation
    public static final int Y = 854;

    @StringAnnotation
    public static final int Z = 855;

    /**
     * Second round, at offset 52: 804 + 52 = 856.
     */
    @StringAnnotation
    public static final int a0 = 856;

    @StringAnnotation
    public static final int b0 = 857;

    @StringAnnotation
    public static final int c0 = 858;

    @StringAnnotation
    public static final int d0 = 859;

    @StringAnnotation
    public static final int e0 = 860;

    @StringAnnotation
    public static final int f0 = 861;

    @StringAnnotation
    public static final int g0 = 862;

    @StringAnnotation
    public static final int h0 = 863;

    @StringAnnotation
    public static final int i0 = 864;

    @StringAnnotation
    public static final int j0 = 865;

    @StringAnnotation
    public static final int k0 = 866;

    @StringAnnotation
    public static final int l0 = 867;

    @StringAnnotation
    public static final int m0 = 868;

    @StringAnnotation
    public static final int n0 = 869;

    @StringAnnotation
    public static final int o0 = 870;

    @StringAnnotation
    public static final int p0 = 871;

    @StringAnnotation
    public static final int q0 = 872;

    @StringAnnotation
    public static final int r0 = 873;

    @StringAnnotation
    public static final int s0 = 874;

    @StringAnnotation
    public static final int t0 = 875;

    @StringAnnotation
    public static final int u0 = 876;

    @StringAnnotation
    public static final int v0 = 877;

    @StringAnnotation
    public static final int w0 = 878;

    @StringAnnotation
    public static final int x0 = 879;

    @StringAnnotation
    public static final int y0 = 880;

    @StringAnnotation
    public static final int z0 = 881;

    @StringAnnotation
    public static final int A0 = 882;

    @StringAnnotation
    public static final int B0 = 883;

    @StringAnnotation
    public static final int C0 = 884;

    @StringAnnotation
    public static final int D0 = 885;

    @StringAnnotation
    public static final int E0 = 886;

    @StringAnnotation
    public static final int F0 = 887;

    @StringAnnotation
    public static final int G0 = 888;

    @StringAnnotation
    public static final int H0 = 889;

    @StringAnnotation
    public static final int I0 = 890;

    @StringAnnotation
    public static final int J0 = 891;

    @StringAnnotation
    public static final int K0 = 892;

    @StringAnnotation
    public static final int L0 = 893;

    @StringAnnotation
    public static final int M0 = 894;

    @StringAnnotation
    public static final int N0 = 895;

    @StringAnnotation
    public static final int O0 = 896;

    /**
     * Last member, offset 93 = 52 + 41. The next name, Q0, would need 898, which ColorIds.a holds.
     */
    @StringAnnotation
    public static final int P0 = 897;
  }
  /**
   * Second largest block: 349 members holding 898 through 1246. It uses six full rounds (a–Z
   * through a4–Z4, 312 names) and then a5 through K5, 37 names; 312 + 37 = 349. Each carries
   * ColorAnnotation.
   */
  public static final class ColorIds {
    /**
     * Offset 0. The largest value in the table is 1671, far below Integer.MAX_VALUE, so offset
     * arithmetic on these values cannot overflow an int.
     */
    @ColorAnnotation
    public static final int a = 898;

    @ColorAnnotation
    public static final int b = 899;

    @ColorAnnotation
    public static final int c = 900;

    @ColorAnnotation
    public static final int d = 901;

    @ColorAnnotation
    public static final int e = 902;

    @ColorAnnotation
    public static final int f = 903;

    @ColorAnnotation
    public static final int g = 904;

    @ColorAnnotation
    public static final int h = 905;

    @ColorAnnotation
    public static final int i = 906;

    @ColorAnnotation
    public static final int j = 907;

    @ColorAnnotation
    public static final int k = 908;

    @ColorAnnotation
    public static final int l = 909;

    @ColorAnnotation
    public static final int m = 910;

    @ColorAnnotation
    public static final int n = 911;

    @ColorAnnotation
    public static final int o = 912;

    @ColorAnnotation
    public static final int p = 913;

    @ColorAnnotation
    public static final int q = 914;

    @ColorAnnotation
    public static final int r = 915;

    @ColorAnnotation
    public static final int s = 916;

    @ColorAnnotation
    public static final int t = 917;

    @ColorAnnotation
    public static final int u = 918;

    @ColorAnnotation
    public static final int v = 919;

    @ColorAnnotation
    public static final int w = 920;

    @ColorAnnotation
    public static final int x = 921;

    @ColorAnnotation
    public static final int y = 922;

    @ColorAnnotation
    public static final int z = 923;

    /**
     * Offset 26: 898 + 26 = 924.
     */
    @ColorAnnotation
    public static final int A = 924;

    @ColorAnnotation
    public static final int B = 925;

    @ColorAnnotation
    public static final int C = 926;

    @ColorAnnotation
    public static final int D = 927;

    @ColorAnnotation
    public static final int E = 928;

    @ColorAnnotation
    public static final int F = 929;

    @ColorAnnotation
    public static final int G = 930;

    @ColorAnnotation
    public static final int H = 931;

    @ColorAnnotation
    public static final int I = 932;

    @ColorAnnotation
    public static final int J = 933;

    @ColorAnnotation
    public static final int K = 934;

    @ColorAnnotation
    public static final int L = 935;

    @ColorAnnotation
    public static final int M = 936;

    @ColorAnnotation
    public static final int N = 937;

    @ColorAnnotation
    public static final int O = 938;

    @ColorAnnotation
    public static final int P = 939;

    @ColorAnnotation
    public static final int Q = 940;

    @ColorAnnotation
    public static final int R = 941;

    @ColorAnnotation
    public static final int S = 942;

    @ColorAnnotation
    public static final int T = 943;

    @ColorAnnotation
    public static final int U = 944;

    @ColorAnnotation
    public static final int V = 945;

    @ColorAnnotation
    public static final int W = 946;

    @ColorAnnotation
    public static final int X = 947;

    @ColorAnnotation
    public static final int Y = 948;

    @ColorAnnotation
    public static final int Z = 949;

    /**
     * Second round, at offset 52: 898 + 52 = 950.
     */
    @ColorAnnotation
    public static final int a0 = 950;

    @ColorAnnotation
    public static final int b0 = 951;

    @ColorAnnotation
    public static final int c0 = 952;

    @ColorAnnotation
    public static final int d0 = 953;

    @ColorAnnotation
    public static final int e0 = 954;

    @ColorAnnotation
    public static final int f0 = 955;

    @ColorAnnotation
    public static final int g0 = 956;

    @ColorAnnotation
    public static final int h0 = 957;

    @ColorAnnotation
    public static final int i0 = 958;

    @ColorAnnotation
    public static final int j0 = 959;

    @ColorAnnotation
    public static final int k0 = 960;

    @ColorAnnotation
    public static final int l0 = 961;

    @ColorAnnotation
    public static final int m0 = 962;

    @ColorAnnotation
    public static final int n0 = 963;

    @ColorAnnotation
    public static final int o0 = 964;

    @ColorAnnotation
    public static final int p0 = 965;

    @ColorAnnotation
    public static final int q0 = 966;

    @ColorAnnotation
    public static final int r0 = 967;

    @ColorAnnotation
    public static final int s0 = 968;

    @ColorAnnotation
    public static final int t0 = 969;

    @ColorAnnotation
    public static final int u0 = 970;

    @ColorAnnotation
    public static final int v0 = 971;

    @ColorAnnotation
    public static final int w0 = 972;

    @ColorAnnotation
    public static final int x0 = 973;

    @ColorAnnotation
    public static final int y0 = 974;

    @ColorAnnotation
    public static final int z0 = 975;

    @ColorAnnotation
    public static final int A0 = 976;

    @ColorAnnotation
    public static final int B0 = 977;

    @ColorAnnotation
    public static final int C0 = 978;

    @ColorAnnotation
    public static final int D0 = 979;

    @ColorAnnotation
    public static final int E0 = 980;

    @ColorAnnotation
    public static final int F0 = 981;

    @ColorAnnotation
    public static final int G0 = 982;

    @ColorAnnotation
    public static final int H0 = 983;

    @ColorAnnotation
    public static final int I0 = 984;

    @ColorAnnotation
    public static final int J0 = 985;

    @ColorAnnotation
    public static final int K0 = 986;

    @ColorAnnotation
    public static final int L0 = 987;

    @ColorAnnotation
    public static final int M0 = 988;

    @ColorAnnotation
    public static final int N0 = 989;

    @ColorAnnotation
    public static final int O0 = 990;

    @ColorAnnotation
    public static final int P0 = 991;

    @ColorAnnotation
    public static final int Q0 = 992;

    @ColorAnnotation
    public static final int R0 = 993;

    @ColorAnnotation
    public static final int S0 = 994;

    @ColorAnnotation
    public static final int T0 = 995;

    @ColorAnnotation
    public static final int U0 = 996;

    @ColorAnnotation
    public static final int V0 = 997;

    @ColorAnnotation
    public static final int W0 = 998;

    @ColorAnnotation
    public static final int X0 = 999;

    @ColorAnnotation
    public static final int Y0 = 1000;

    @ColorAnnotation
    public static final int Z0 = 1001;

    /**
     * Third round, at offset 104: 898 + 104 = 1002.
     */
    @ColorAnnotation
    public static final int a1 = 1002;

    @ColorAnnotation
    public static final int b1 = 1003;

    @ColorAnnotation
    public static final int c1 = 1004;

    @ColorAnnotation
    public static final int d1 = 1005;

    @ColorAnnotation
    public static final int e1 = 1006;

    @ColorAnnotation
    public static final int f1 = 1007;

    @ColorAnnotation
    public static final int g1 = 1008;

    @ColorAnnotation
    public static final int h1 = 1009;

    @ColorAnnotation
    public static final int i1 = 1010;

    @ColorAnnotation
    public static final int j1 = 1011;

    @ColorAnnotation
    public static final int k1 = 1012;

    @ColorAnnotation
    public static final int l1 = 1013;

    @ColorAnnotation
    public static final int m1 = 1014;

    @ColorAnnotation
    public static final int n1 = 1015;

    @ColorAnnotation
    public static final int o1 = 1016;

    @ColorAnnotation
    public static final int p1 = 1017;

    @ColorAnnotation
    public static final int q1 = 1018;

    @ColorAnnotation
    public static final int r1 = 1019;

    @ColorAnnotation
    public static final int s1 = 1020;

    @ColorAnnotation
    public static final int t1 = 1021;

    @ColorAnnotation
    public static final int u1 = 1022;

    @ColorAnnotation
    public static final int v1 = 1023;

    @ColorAnnotation
    public static final int w1 = 1024;

    @ColorAnnotation
    public static final int x1 = 1025;

    @ColorAnnotation
    public static final int y1 = 1026;

    @ColorAnnotation
    public static final int z1 = 1027;

    @ColorAnnotation
    public static final int A1 = 1028;

    @ColorAnnotation
    public static final int B1 = 1029;

    @ColorAnnotation
    public static final int C1 = 1030;

    @ColorAnnotation
    public static final int D1 = 1031;

    @ColorAnnotation
    public static final int E1 = 1032;

    @ColorAnnotation
    public static final int F1 = 1033;

    @ColorAnnotation
    public static final int G1 = 1034;

    @ColorAnnotation
    public static final int H1 = 1035;

    @ColorAnnotation
    public static final int I1 = 1036;

    @ColorAnnotation
    public static final int J1 = 1037;

    @ColorAnnotation
    public static final int K1 = 1038;

    @ColorAnnotation
    public static final int L1 = 1039;

    @ColorAnnotation
    public static final int M1 = 1040;

    @ColorAnnotation
    public static final int N1 = 1041;

    @ColorAnnotation
    public static final int O1 = 1042;

    @ColorAnnotation
    public static final int P1 = 1043;

    @ColorAnnotation
    public static final int Q1 = 1044;

    @ColorAnnotation
    public static final int R1 = 1045;

    @ColorAnnotation
    public static final int S1 = 1046;

    @ColorAnnotation
    public static final int T1 = 1047;

    @ColorAnnotation
    public static final int U1 = 1048;

    @ColorAnnotation
    public static final int V1 = 1049;

    @ColorAnnotation
    public static final int W1 = 1050;

    @ColorAnnotation
    public static final int X1 = 1051;

    @ColorAnnotation
    public static final int Y1 = 1052;

    @ColorAnnotation
    public static final int Z1 = 1053;

    /**
     * Fourth round, at offset 156: 898 + 156 = 1054.
     */
    @ColorAnnotation
    public static final int a2 = 1054;

    @ColorAnnotation
    public static final int b2 = 1055;

    @ColorAnnotation
    public static final int c2 = 1056;

    @ColorAnnotation
    public static final int d2 = 1057;

    @ColorAnnotation
    public static final int e2 = 1058;

    @ColorAnnotation
    public static final int f2 = 1059;

    @ColorAnnotation
    public static final int g2 = 1060;

    @ColorAnnotation
    public static final int h2 = 1061;

    @ColorAnnotation
    public static final int i2 = 1062;

    @ColorAnnotation
    public static final int j2 = 1063;

    @ColorAnnotation
    public static final int k2 = 1064;

    @ColorAnnotation
    public static final int l2 = 1065;

    @ColorAnnotation
    public static final int m2 = 1066;

    @ColorAnnotation
    public static final int n2 = 1067;

    @ColorAnnotation
    public static final int o2 = 1068;

    @ColorAnnotation
    public static final int p2 = 1069;

    @ColorAnnotation
    public static final int q2 = 1070;

    @ColorAnnotation
    public static final int r2 = 1071;

    @ColorAnnotation
    public static final int s2 = 1072;

    @ColorAnnotation
    public static final int t2 = 1073;

    @ColorAnnotation
    public static final int u2 = 1074;

    @ColorAnnotation
    public static final int v2 = 1075;

    @ColorAnnotation
    public static final int w2 = 1076;

    @ColorAnnotation
    public static final int x2 = 1077;

    @ColorAnnotation
    public static final int y2 = 1078;

    @ColorAnnotation
    public static final int z2 = 1079;

    @ColorAnnotation
    public static final int A2 = 1080;

    @ColorAnnotation
    public static final int B2 = 1081;

    @ColorAnnotation
    public static final int C2 = 1082;

    @ColorAnnotation
    public static final int D2 = 1083;

    @ColorAnnotation
    public static final int E2 = 1084;

    @ColorAnnotation
    public static final int F2 = 1085;

    @ColorAnnotation
    public static final int G2 = 1086;

    @ColorAnnotation
    public static final int H2 = 1087;

    @ColorAnnotation
    public static final int I2 = 1088;

    @ColorAnnotation
    public static final int J2 = 1089;

    @ColorAnnotation
    public static final int K2 = 1090;

    @ColorAnnotation
    public static final int L2 = 1091;

    @ColorAnnotation
    public static final int M2 = 1092;

    @ColorAnnotation
    public static final int N2 = 1093;

    @ColorAnnotation
    public static final int O2 = 1094;

    @ColorAnnotation
    public static final int P2 = 1095;

    @ColorAnnotation
    public static final int Q2 = 1096;

    @ColorAnnotation
    public static final int R2 = 1097;

    @ColorAnnotation
    public static final int S2 = 1098;

    @ColorAnnotation
    public static final int T2 = 1099;

    /**
     * Reverse example: 1100 − 898 = 202 = 52 × 3 + 46, which means suffix 2 and letter index 46 =
     * 26 + 20, U, giving U2.
     */
    @ColorAnnotation
    public static final int U2 = 1100;

    @ColorAnnotation
    public static final int V2 = 1101;

    @ColorAnnotation
    public static final int W2 = 1102;

    @ColorAnnotation
    public static final int X2 = 1103;

    @ColorAnnotation
    public static final int Y2 = 1104;

    @ColorAnnotation
    public static final int Z2 = 1105;

    /**
     * Fifth round, at offset 208: 898 + 208 = 1106.
     */
    @ColorAnnotation
    public static final int a3 = 1106;

    @ColorAnnotation
    public static final int b3 = 1107;

    @ColorAnnotation
    public static final int c3 = 1108;

    @ColorAnnotation
    public static final int d3 = 1109;

    @ColorAnnotation
    public static final int e3 = 1110;

    @ColorAnnotation
    public static final int f3 = 1111;

    @ColorAnnotation
    public static final int g3 = 1112;

    @ColorAnnotation
    public static final int h3 = 1113;

    @ColorAnnotation
    public static final int i3 = 1114;

    @ColorAnnotation
    public static final int j3 = 1115;

    @ColorAnnotation
    public static final int k3 = 1116;

    @ColorAnnotation
    public static final int l3 = 1117;

    @ColorAnnotation
    public static final int m3 = 1118;

    @ColorAnnotation
    public static final int n3 = 1119;

    @ColorAnnotation
    public static final int o3 = 1120;

    @ColorAnnotation
    public static final int p3 = 1121;

    @ColorAnnotation
    public static final int q3 = 1122;

    @ColorAnnotation
    public static final int r3 = 1123;

    @ColorAnnotation
    public static final int s3 = 1124;

    @ColorAnnotation
    public static final int t3 = 1125;

    @ColorAnnotation
    public static final int u3 = 1126;

    @ColorAnnotation
    public static final int v3 = 1127;

    @ColorAnnotation
    public static final int w3 = 1128;

    @ColorAnnotation
    public static final int x3 = 1129;

    @ColorAnnotation
    public static final int y3 = 1130;

    @ColorAnnotation
    public static final int z3 = 1131;

    @ColorAnnotation
    public static final int A3 = 1132;

    @ColorAnnotation
    public static final int B3 = 1133;

    @ColorAnnotation
    public static final int C3 = 1134;

    @ColorAnnotation
    public static final int D3 = 1135;

    @ColorAnnotation
    public static final int E3 = 1136;

    @ColorAnnotation
    public static final int F3 = 1137;

    @ColorAnnotation
    public static final int G3 = 1138;

    @ColorAnnotation
    public static final int H3 = 1139;

    @ColorAnnotation
    public static final int I3 = 1140;

    @ColorAnnotation
    public static final int J3 = 1141;

    @ColorAnnotation
    public static final int K3 = 1142;

    @ColorAnnotation
    public static final int L3 = 1143;

    @ColorAnnotation
    public static final int M3 = 1144;

    @ColorAnnotation
    public static final int N3 = 1145;

    @ColorAnnotation
    public static final int O3 = 1146;

    @ColorAnnotation
    public static final int P3 = 1147;

    @ColorAnnotation
    public static final int Q3 = 1148;

    @ColorAnnotation
    public static final int R3 = 1149;

    @ColorAnnotation
    public static final int S3 = 1150;

    @ColorAnnotation
    public static final int T3 = 1151;

    @ColorAnnotation
    public static final int U3 = 1152;

    @ColorAnnotation
    public static final int V3 = 1153;

    @ColorAnnotation
    public static final int W3 = 1154;

    @ColorAnnotation
    public static final int X3 = 1155;

    @ColorAnnotation
    public static final int Y3 = 1156;

    @ColorAnnotation
    public static final int Z3 = 1157;

    /**
     * Sixth round, at offset 260: 898 + 260 = 1158.
     */
    @ColorAnnotation
    public static final int a4 = 1158;

    @ColorAnnotation
    public static final int b4 = 1159;

    @ColorAnnotation
    public static final int c4 = 1160;

    @ColorAnnotation
    public static final int d4 = 1161;

    @ColorAnnotation
    public static final int e4 = 1162;

    @ColorAnnotation
    public static final int f4 = 1163;

    @ColorAnnotation
    public static final int g4 = 1164;

    @ColorAnnotation
    public static final int h4 = 1165;

    @ColorAnnotation
    public static final int i4 = 1166;

    @ColorAnnotation
    public static final int j4 = 1167;

    @ColorAnnotation
    public static final int k4 = 1168;

    @ColorAnnotation
    public static final int l4 = 1169;

    @ColorAnnotation
    public static final int m4 = 1170;

    @ColorAnnotation
    public static final int n4 = 1171;

    @ColorAnnotation
    public static final int o4 = 1172;

    @ColorAnnotation
    public static final int p4 = 1173;

    @ColorAnnotation
    public static final int q4 = 1174;

    @ColorAnnotation
    public static final int r4 = 1175;

    @ColorAnnotation
    public static final int s4 = 1176;

    @ColorAnnotation
    public static final int t4 = 1177;

    @ColorAnnotation
    public static final int u4 = 1178;

    @ColorAnnotation
    public static final int v4 = 1179;

    @ColorAnnotation
    public static final int w4 = 1180;

    @ColorAnnotation
    public static final int x4 = 1181;

    @ColorAnnotation
    public static final int y4 = 1182;

    @ColorAnnotation
    public static final int z4 = 1183;

    @ColorAnnotation
    public static final int A4 = 1184;

    @ColorAnnotation
    public static final int B4 = 1185;

    @ColorAnnotation
    public static final int C4 = 1186;

    @ColorAnnotation
    public static final int D4 = 1187;

    @ColorAnnotation
    public static final int E4 = 1188;

    @ColorAnnotation
    public static final int F4 = 1189;

    @ColorAnnotation
    public static final int G4 = 1190;

    @ColorAnnotation
    public static final int H4 = 1191;

    @ColorAnnotation
    public static final int I4 = 1192;

    @ColorAnnotation
    public static final int J4 = 1193;

    @ColorAnnotation
    public static final int K4 = 1194;

    @ColorAnnotation
    public static final int L4 = 1195;

    @ColorAnnotation
    public static final int M4 = 1196;

    @ColorAnnotation
    public static final int N4 = 1197;

    @ColorAnnotation
    public static final int O4 = 1198;

    @ColorAnnotation
    public static final int P4 = 1199;

    @ColorAnnotation
    public static final int Q4 = 1200;

    @ColorAnnotation
    public static final int R4 = 1201;

    @ColorAnnotation
    public static final int S4 = 1202;

    @ColorAnnotation
    public static final int T4 = 1203;

    @ColorAnnotation
    public static final int U4 = 1204;

    @ColorAnnotation
    public static final int V4 = 1205;

    @ColorAnnotation
    public static final int W4 = 1206;

    @ColorAnnotation
    public static final int X4 = 1207;

    @ColorAnnotation
    public static final int Y4 = 1208;

    @ColorAnnotation
    public static final int Z4 = 1209;

    /**
     * Seventh round, at offset 312: 898 + 312 = 1210. It uses letters a through K, 37 names.
     */
    @ColorAnnotation
    public static final int a5 = 1210;

    @ColorAnnotation
    public static final int b5 = 1211;

    @ColorAnnotation
    public static final int c5 = 1212;

    @ColorAnnotation
    public static final int d5 = 1213;

    @ColorAnnotation
    public static final int e5 = 1214;

    @ColorAnnotation
    public static final int f5 = 1215;

    @ColorAnnotation
    public static final int g5 = 1216;

    @ColorAnnotation
    public static final int h5 = 1217;

    @ColorAnnotation
    public static final int i5 = 1218;

    @ColorAnnotation
    public static final int j5 = 1219;

    @ColorAnnotation
    public static final int k5 = 1220;

    @ColorAnnotation
    public static final int l5 = 1221;

    @ColorAnnotation
    public static final int m5 = 1222;

    @ColorAnnotation
    public static final int n5 = 1223;

    @ColorAnnotation
    public static final int o5 = 1224;

    @ColorAnnotation
    public static final int p5 = 1225;

    @ColorAnnotation
    public static final int q5 = 1226;

    @ColorAnnotation
    public static final int r5 = 1227;

    @ColorAnnotation
    public static final int s5 = 1228;

    @ColorAnnotation
    public static final int t5 = 1229;

    @ColorAnnotation
    public static final int u5 = 1230;

    @ColorAnnotation
    public static final int v5 = 1231;

    @ColorAnnotation
    public static final int w5 = 1232;

    @ColorAnnotation
    public static final int x5 = 1233;

    @ColorAnnotation
    public static final int y5 = 1234;

    @ColorAnnotation
    public static final int z5 = 1235;

    @ColorAnnotation
    public static final int A5 = 1236;

    @ColorAnnotation
    public static final int B5 = 1237;

    @ColorAnnotation
    public static final int C5 = 1238;

    @ColorAnnotation
    public static final int D5 = 1239;

    @ColorAnnotation
    public static final int E5 = 1240;

    @ColorAnnotation
    public static final int F5 = 1241;

    @ColorAnnotation
    public static final int G5 = 1242;

    @ColorAnnotation
    public static final int H5 = 1243;

    @ColorAnnotation
    public static final int I5 = 1244;

    @ColorAnnotation
    public static final int J5 = 1245;

    /**
     * Last member, offset 348 = 312 + 36. The next name, L5, would need 1247, which DimenIds.a
     * holds.
     */
    @ColorAnnotation
    public static final int K5 = 1246;
  }
  /**
   * Largest block: 425 members holding 1247 through 1671. It uses eight full rounds (a–Z through
   * a6–Z6, 416 names) and then a7 through i7, 9 names. Each carries DimenAnnotation. As the final
   * block, it is the only one that can grow at its end without moving any existing value.
   */
  public static final class DimenIds {
    /**
     * Offset 0: 1246 + 1 = 1247, continuing directly from ColorIds.K5.
     */
    @DimenAnnotation
    public static final int a = 1247;

    @DimenAnnotation
    public static final int b = 1248;

    @DimenAnnotation
    public static final int c = 1249;

    @DimenAnnotation
    public static final int d = 1250;

    @DimenAnnotation
    public static final int e = 1251;

    @DimenAnnotation
    public static final int f = 1252;

    @DimenAnnotation
    public static final int g = 1253;

    @DimenAnnotation
    public static final int h = 1254;

    @DimenAnnotation
    public static final int i = 1255;

    @DimenAnnotation
    public static final int j = 1256;

    @DimenAnnotation
    public static final int k = 1257;

    @DimenAnnotation
    public static final int l = 1258;

    @DimenAnnotation
    public static final int m = 1259;

    @DimenAnnotation
    public static final int n = 1260;

    @DimenAnnotation
    public static final int o = 1261;

    @DimenAnnotation
    public static final int p = 1262;

    @DimenAnnotation
    public static final int q = 1263;

    @DimenAnnotation
    public static final int r = 1264;

    @DimenAnnotation
    public static final int s = 1265;

    @DimenAnnotation
    public static final int t = 1266;

    @DimenAnnotation
    public static final int u = 1267;

    @DimenAnnotation
    public static final int v = 1268;

    @DimenAnnotation
    public static final int w = 1269;

    @DimenAnnotation
    public static final int x = 1270;

    @DimenAnnotation
    public static final int y = 1271;

    @DimenAnnotation
    public static final int z = 1272;

    /**
     * Offset 26: 1247 + 26 = 1273.
     */
    @DimenAnnotation
    public static final int A = 1273;

    @DimenAnnotation
    public static final int B = 1274;

    @DimenAnnotation
    public static final int C = 1275;

    @DimenAnnotation
    public static final int D = 1276;

    @DimenAnnotation
    public static final int E = 1277;

    @DimenAnnotation
    public static final int F = 1278;

    @DimenAnnotation
    public static final int G = 1279;

    @DimenAnnotation
    public static final int H = 1280;

    @DimenAnnotation
    public static final int I = 1281;

    @DimenAnnotation
    public static final int J = 1282;

    @DimenAnnotation
    public static final int K = 1283;

    @DimenAnnotation
    public static final int L = 1284;

    @DimenAnnotation
    public static final int M = 1285;

    @DimenAnnotation
    public static final int N = 1286;

    @DimenAnnotation
    public static final int O = 1287;

    @DimenAnnotation
    public static final int P = 1288;

    @DimenAnnotation
    public static final int Q = 1289;

    @DimenAnnotation
    public static final int R = 1290;

    @DimenAnnotation
    public static final int S = 1291;

    @DimenAnnotation
    public static final int T = 1292;

    @DimenAnnotation
    public static final int U = 1293;

    @DimenAnnotation
    public static final int V = 1294;

    @DimenAnnotation
    public static final int W = 1295;

    @DimenAnnotation
    public static final int X = 1296;

    @DimenAnnotation
    public static final int Y = 1297;

    @DimenAnnotation
    public static final int Z = 1298;

    /**
     * Second round, at offset 52: 1247 + 52 = 1299.
     */
    @DimenAnnotation
    public static final int a0 = 1299;

    @DimenAnnotation
    public static final int b0 = 1300;

    @DimenAnnotation
    public static final int c0 = 1301;

    @DimenAnnotation
    public static final int d0 = 1302;

    @DimenAnnotation
    public static final int e0 = 1303;

    @DimenAnnotation
    public static final int f0 = 1304;

    @DimenAnnotation
    public static final int g0 = 1305;

    @DimenAnnotation
    public static final int h0 = 1306;

    @DimenAnnotation
    public static final int i0 = 1307;

    @DimenAnnotation
    public static final int j0 = 1308;

    @DimenAnnotation
    public static final int k0 = 1309;

    @DimenAnnotation
    public static final int l0 = 1310;

    @DimenAnnotation
    public static final int m0 = 1311;

    @DimenAnnotation
    public static final int n0 = 1312;

    @DimenAnnotation
    public static final int o0 = 1313;

    @DimenAnnotation
    public static final int p0 = 1314;

    @DimenAnnotation
    public static final int q0 = 1315;

    @DimenAnnotation
    public static final int r0 = 1316;

    @DimenAnnotation
    public static final int s0 = 1317;

    @DimenAnnotation
    public static final int t0 = 1318;

    @DimenAnnotation
    public static final int u0 = 1319;

    @DimenAnnotation
    public static final int v0 = 1320;

    @DimenAnnotation
    public static final int w0 = 1321;

    @DimenAnnotation
    public static final int x0 = 1322;

    @DimenAnnotation
    public static final int y0 = 1323;

    @DimenAnnotation
    public static final int z0 = 1324;

    @DimenAnnotation
    public static final int A0 = 1325;

    @DimenAnnotation
    public static final int B0 = 1326;

    @DimenAnnotation
    public static final int C0 = 1327;

    @DimenAnnotation
    public static final int D0 = 1328;

    @DimenAnnotation
    public static final int E0 = 1329;

    @DimenAnnotation
    public static final int F0 = 1330;

    @DimenAnnotation
    public static final int G0 = 1331;

    @DimenAnnotation
    public static final int H0 = 1332;

    @DimenAnnotation
    public static final int I0 = 1333;

    @DimenAnnotation
    public static final int J0 = 1334;

    @DimenAnnotation
    public static final int K0 = 1335;

    @DimenAnnotation
    public static final int L0 = 1336;

    @DimenAnnotation
    public static final int M0 = 1337;

    @DimenAnnotation
    public static final int N0 = 1338;

    @DimenAnnotation
    public static final int O0 = 1339;

    @DimenAnnotation
    public static final int P0 = 1340;

    @DimenAnnotation
    public static final int Q0 = 1341;

    @DimenAnnotation
    public static final int R0 = 1342;

    @DimenAnnotation
    public static final int S0 = 1343;

    @DimenAnnotation
    public static final int T0 = 1344;

    @DimenAnnotation
    public static final int U0 = 1345;

    @DimenAnnotation
    public static final int V0 = 1346;

    @DimenAnnotation
    public static final int W0 = 1347;

    @DimenAnnotation
    public static final int X0 = 1348;

    @DimenAnnotation
    public static final int Y0 = 1349;

    @DimenAnnotation
    public static final int Z0 = 1350;

    /**
     * Third round, at offset 104: 1247 + 104 = 1351.
     */
    @DimenAnnotation
    public static final int a1 = 1351;

    @DimenAnnotation
    public static final int b1 = 1352;

    @DimenAnnotation
    public static final int c1 = 1353;

    @DimenAnnotation
    public static final int d1 = 1354;

    @DimenAnnotation
    public static final int e1 = 1355;

    @DimenAnnotation
    public static final int f1 = 1356;

    @DimenAnnotation
    public static final int g1 = 1357;

    @DimenAnnotation
    public static final int h1 = 1358;

    @DimenAnnotation
    public static final int i1 = 1359;

    @DimenAnnotation
    public static final int j1 = 1360;

    @DimenAnnotation
    public static final int k1 = 1361;

    @DimenAnnotation
    public static final int l1 = 1362;

    @DimenAnnotation
    public static final int m1 = 1363;

    @DimenAnnotation
    public static final int n1 = 1364;

    @DimenAnnotation
    public static final int o1 = 1365;

    @DimenAnnotation
    public static final int p1 = 1366;

    @DimenAnnotation
    public static final int q1 = 1367;

    @DimenAnnotation
    public static final int r1 = 1368;

    @DimenAnnotation
    public static final int s1 = 1369;

    @DimenAnnotation
    public static final int t1 = 1370;

    @DimenAnnotation
    public static final int u1 = 1371;

    @DimenAnnotation
    public static final int v1 = 1372;

    @DimenAnnotation
    public static final int w1 = 1373;

    @DimenAnnotation
    public static final int x1 = 1374;

    @DimenAnnotation
    public static final int y1 = 1375;

    @DimenAnnotation
    public static final int z1 = 1376;

    @DimenAnnotation
    public static final int A1 = 1377;

    @DimenAnnotation
    public static final int B1 = 1378;

    @DimenAnnotation
    public static final int C1 = 1379;

    @DimenAnnotation
    public static final int D1 = 1380;

    @DimenAnnotation
    public static final int E1 = 1381;

    @DimenAnnotation
    public static final int F1 = 1382;

    @DimenAnnotation
    public static final int G1 = 1383;

    @DimenAnnotation
    public static final int H1 = 1384;

    @DimenAnnotation
    public static final int I1 = 1385;

    @DimenAnnotation
    public static final int J1 = 1386;

    @DimenAnnotation
    public static final int K1 = 1387;

    @DimenAnnotation
    public static final int L1 = 1388;

    @DimenAnnotation
    public static final int M1 = 1389;

    @DimenAnnotation
    public static final int N1 = 1390;

    @DimenAnnotation
    public static final int O1 = 1391;

    @DimenAnnotation
    public static final int P1 = 1392;

    @DimenAnnotation
    public static final int Q1 = 1393;

    @DimenAnnotation
    public static final int R1 = 1394;

    @DimenAnnotation
    public static final int S1 = 1395;

    @DimenAnnotation
    public static final int T1 = 1396;

    @DimenAnnotation
    public static final int U1 = 1397;

    @DimenAnnotation
    public static final int V1 = 1398;

    @DimenAnnotation
    public static final int W1 = 1399;

    @DimenAnnotation
    public static final int X1 = 1400;

    @DimenAnnotation
    public static final int Y1 = 1401;

    @DimenAnnotation
    public static final int Z1 = 1402;

    /**
     * Fourth round, at offset 156: 1247 + 156 = 1403.
     */
    @DimenAnnotation
    public static final int a2 = 1403;

    @DimenAnnotation
    public static final int b2 = 1404;

    @DimenAnnotation
    public static final int c2 = 1405;

    @DimenAnnotation
    public static final int d2 = 1406;

    @DimenAnnotation
    public static final int e2 = 1407;

    @DimenAnnotation
    public static final int f2 = 1408;

    @DimenAnnotation
    public static final int g2 = 1409;

    @DimenAnnotation
    public static final int h2 = 1410;

    @DimenAnnotation
    public static final int i2 = 1411;

    @DimenAnnotation
    public static final int j2 = 1412;

    @DimenAnnotation
    public static final int k2 = 1413;

    @DimenAnnotation
    public static final int l2 = 1414;

    @DimenAnnotation
    public static final int m2 = 1415;

    @DimenAnnotation
    public static final int n2 = 1416;

    @DimenAnnotation
    public static final int o2 = 1417;

    @DimenAnnotation
    public static final int p2 = 1418;

    @DimenAnnotation
    public static final int q2 = 1419;

    @DimenAnnotation
    public static final int r2 = 1420;

    @DimenAnnotation
    public static final int s2 = 1421;

    @DimenAnnotation
    public static final int t2 = 1422;

    @DimenAnnotation
    public static final int u2 = 1423;

    @DimenAnnotation
    public static final int v2 = 1424;

    @DimenAnnotation
    public static final int w2 = 1425;

    @DimenAnnotation
    public static final int x2 = 1426;

    @DimenAnnotation
    public static final int y2 = 1427;

    @DimenAnnotation
    public static final int z2 = 1428;

    @DimenAnnotation
    public static final int A2 = 1429;

    @DimenAnnotation
    public static final int B2 = 1430;

    @DimenAnnotation
    public static final int C2 = 1431;

    @DimenAnnotation
    public static final int D2 = 1432;

    @DimenAnnotation
    public static final int E2 = 1433;

    @DimenAnnotation
    public static final int F2 = 1434;

    @DimenAnnotation
    public static final int G2 = 1435;

    @DimenAnnotation
    public static final int H2 = 1436;

    @DimenAnnotation
    public static final int I2 = 1437;

    @DimenAnnotation
    public static final int J2 = 1438;

    @DimenAnnotation
    public static final int K2 = 1439;

    @DimenAnnotation
    public static final int L2 = 1440;

    @DimenAnnotation
    public static final int M2 = 1441;

    @DimenAnnotation
    public static final int N2 = 1442;

    @DimenAnnotation
    public static final int O2 = 1443;

    @DimenAnnotation
    public static final int P2 = 1444;

    @DimenAnnotation
    public static final int Q2 = 1445;

    @DimenAnnotation
    public static final int R2 = 1446;

    @DimenAnnotation
    public static final int S2 = 1447;

    @DimenAnnotation
    public static final int T2 = 1448;

    @DimenAnnotation
    public static final int U2 = 1449;

    @DimenAnnotation
    public static final int V2 = 1450;

    @DimenAnnotation
    public static final int W2 = 1451;

    @DimenAnnotation
    public static final int X2 = 1452;

    @DimenAnnotation
    public static final int Y2 = 1453;

    @DimenAnnotation
    public static final int Z2 = 1454;

    /**
     * Fifth round, at offset 208: 1247 + 208 = 1455.
     */
    @DimenAnnotation
    public static final int a3 = 1455;

    @DimenAnnotation
    public static final int b3 = 1456;

    @DimenAnnotation
    public static final int c3 = 1457;

    @DimenAnnotation
    public static final int d3 = 1458;

    @DimenAnnotation
    public static final int e3 = 1459;

    @DimenAnnotation
    public static final int f3 = 1460;

    @DimenAnnotation
    public static final int g3 = 1461;

    @DimenAnnotation
    public static final int h3 = 1462;

    @DimenAnnotation
    public static final int i3 = 1463;

    @DimenAnnotation
    public static final int j3 = 1464;

    @DimenAnnotation
    public static final int k3 = 1465;

    @DimenAnnotation
    public static final int l3 = 1466;

    @DimenAnnotation
    public static final int m3 = 1467;

    @DimenAnnotation
    public static final int n3 = 1468;

    @DimenAnnotation
    public static final int o3 = 1469;

    @DimenAnnotation
    public static final int p3 = 1470;

    @DimenAnnotation
    public static final int q3 = 1471;

    @DimenAnnotation
    public static final int r3 = 1472;

    @DimenAnnotation
    public static final int s3 = 1473;

    @DimenAnnotation
    public static final int t3 = 1474;

    @DimenAnnotation
    public static final int u3 = 1475;

    @DimenAnnotation
    public static final int v3 = 1476;

    @DimenAnnotation
    public static final int w3 = 1477;

    @DimenAnnotation
    public static final int x3 = 1478;

    @DimenAnnotation
    public static final int y3 = 1479;

    @DimenAnnotation
    public static final int z3 = 1480;

    @DimenAnnotation
    public static final int A3 = 1481;

    @DimenAnnotation
    public static final int B3 = 1482;

    @DimenAnnotation
    public static final int C3 = 1483;

    @DimenAnnotation
    public static final int D3 = 1484;

    @DimenAnnotation
    public static final int E3 = 1485;

    @DimenAnnotation
    public static final int F3 = 1486;

    @DimenAnnotation
    public static final int G3 = 1487;

    @DimenAnnotation
    public static final int H3 = 1488;

    @DimenAnnotation
    public static final int I3 = 1489;

    @DimenAnnotation
    public static final int J3 = 1490;

    @DimenAnnotation
    public static final int K3 = 1491;

    @DimenAnnotation
    public static final int L3 = 1492;

    @DimenAnnotation
    public static final int M3 = 1493;

    @DimenAnnotation
    public static final int N3 = 1494;

    @DimenAnnotation
    public static final int O3 = 1495;

    @DimenAnnotation
    public static final int P3 = 1496;

    @DimenAnnotation
    public static final int Q3 = 1497;

    @DimenAnnotation
    public static final int R3 = 1498;

    @DimenAnnotation
    public static final int S3 = 1499;

    /**
     * Reverse example: 1500 − 1247 = 253 = 52 × 4 + 45, which means suffix 3 and letter index 45 =
     * 26 + 19, T, giving T3.
     */
    @DimenAnnotation
    public static final int T3 = 1500;

    @DimenAnnotation
    public static final int U3 = 1501;

    @DimenAnnotation
    public static final int V3 = 1502;

    @DimenAnnotation
    public static final int W3 = 1503;

    @DimenAnnotation
    public static final int X3 = 1504;

    @DimenAnnotation
    public static final int Y3 = 1505;

    @DimenAnnotation
    public static final int Z3 = 1506;

    /**
     * Sixth round, at offset 260: 1247 + 260 = 1507.
     */
    @DimenAnnotation
    public static final int a4 = 1507;

    @DimenAnnotation
    public static final int b4 = 1508;

    @DimenAnnotation
    public static final int c4 = 1509;

    @DimenAnnotation
    public static final int d4 = 1510;

    @DimenAnnotation
    public static final int e4 = 1511;

    @DimenAnnotation
    public static final int f4 = 1512;

    @DimenAnnotation
    public static final int g4 = 1513;

    @DimenAnnotation
    public static final int h4 = 1514;

    @DimenAnnotation
    public static final int i4 = 1515;

    @DimenAnnotation
    public static final int j4 = 1516;

    @DimenAnnotation
    public static final int k4 = 1517;

    @DimenAnnotation
    public static final int l4 = 1518;

    @DimenAnnotation
    public static final int m4 = 1519;

    @DimenAnnotation
    public static final int n4 = 1520;

    @DimenAnnotation
    public static final int o4 = 1521;

    @DimenAnnotation
    public static final int p4 = 1522;

    @DimenAnnotation
    public static final int q4 = 1523;

    @DimenAnnotation
    public static final int r4 = 1524;

    @DimenAnnotation
    public static final int s4 = 1525;

    @DimenAnnotation
    public static final int t4 = 1526;

    @DimenAnnotation
    public static final int u4 = 1527;

    @DimenAnnotation
    public static final int v4 = 1528;

    @DimenAnnotation
    public static final int w4 = 1529;

    @DimenAnnotation
    public static final int x4 = 1530;

    @DimenAnnotation
    public static final int y4 = 1531;

    @DimenAnnotation
    public static final int z4 = 1532;

    @DimenAnnotation
    public static final int A4 = 1533;

    @DimenAnnotation
    public static final int B4 = 1534;

    @DimenAnnotation
    public static final int C4 = 1535;

    @DimenAnnotation
    public static final int D4 = 1536;

    @DimenAnnotation
    public static final int E4 = 1537;

    @DimenAnnotation
    public static final int F4 = 1538;

    @DimenAnnotation
    public static final int G4 = 1539;

    @DimenAnnotation
    public static final int H4 = 1540;

    @DimenAnnotation
    public static final int I4 = 1541;

    @DimenAnnotation
    public static final int J4 = 1542;

    @DimenAnnotation
    public static final int K4 = 1543;

    @DimenAnnotation
    public static final int L4 = 1544;

    @DimenAnnotation
    public static final int M4 = 1545;

    @DimenAnnotation
    public static final int N4 = 1546;

    @DimenAnnotation
    public static final int O4 = 1547;

    @DimenAnnotation
    public static final int P4 = 1548;

    @DimenAnnotation
    public static final int Q4 = 1549;

    @DimenAnnotation
    public static final int R4 = 1550;

    @DimenAnnotation
    public static final int S4 = 1551;

    @DimenAnnotation
    public static final int T4 = 1552;

    @DimenAnnotation
    public static final int U4 = 1553;

    @DimenAnnotation
    public static final int V4 = 1554;

    @DimenAnnotation
    public static final int W4 = 1555;

    @DimenAnnotation
    public static final int X4 = 1556;

    @DimenAnnotation
    public static final int Y4 = 1557;

    @DimenAnnotation
    public static final int Z4 = 1558;

    /**
     * Seventh round, at offset 312: 1247 + 312 = 1559.
     */
    @DimenAnnotation
    public static final int a5 = 1559;

    @DimenAnnotation
    public static final int b5 = 1560;

    @DimenAnnotation
    public static final int c5 = 1561;

    @DimenAnnotation
    public static final int d5 = 1562;

    @DimenAnnotation
    public static final int e5 = 1563;

    @DimenAnnotation
    public static final int f5 = 1564;

    @DimenAnnotation
    public static final int g5 = 1565;

    @DimenAnnotation
    public static final int h5 = 1566;

    @DimenAnnotation
    public static final int i5 = 1567;

    @DimenAnnotation
    public static final int j5 = 1568;

    @DimenAnnotation
    public static final int k5 = 1569;

    @DimenAnnotation
    public static final int l5 = 1570;

    @DimenAnnotation
    public static final int m5 = 1571;

    @DimenAnnotation
    public static final int n5 = 1572;

    @DimenAnnotation
    public static final int o5 = 1573;

    @DimenAnnotation
    public static final int p5 = 1574;

    @DimenAnnotation
    public static final int q5 = 1575;

    @DimenAnnotation
    public static final int r5 = 1576;

    @DimenAnnotation
    public static final int s5 = 1577;

    @DimenAnnotation
    public static final int t5 = 1578;

    @DimenAnnotation
    public static final int u5 = 1579;

    @DimenAnnotation
    public static final int v5 = 1580;

    @DimenAnnotation
    public static final int w5 = 1581;

    @DimenAnnotation
    public static final int x5 = 1582;

    @DimenAnnotation
    public static final int y5 = 1583;

    @DimenAnnotation
    public static final int z5 = 1584;

    @DimenAnnotation
    public static final int A5 = 1585;

    @DimenAnnotation
    public static final int B5 = 1586;

    @DimenAnnotation
    public static final int C5 = 1587;

    @DimenAnnotation
    public static final int D5 = 1588;

    @DimenAnnotation
    public static final int E5 = 1589;

    @DimenAnnotation
    public static final int F5 = 1590;

    @DimenAnnotation
    public static final int G5 = 1591;

    @DimenAnnotation
    public static final int H5 = 1592;

    @DimenAnnotation
    public static final int I5 = 1593;

    @DimenAnnotation
    public static final int J5 = 1594;

    @DimenAnnotation
    public static final int K5 = 1595;

    @DimenAnnotation
    public static final int L5 = 1596;

    @DimenAnnotation
    public static final int M5 = 1597;

    @DimenAnnotation
    public static final int N5 = 1598;

    @DimenAnnotation
    public static final int O5 = 1599;

    /**
     * Reverse example: 1600 − 1247 = 353 = 52 × 6 + 41, which means suffix 5 and letter index 41 =
     * 26 + 15, P, giving P5.
     */
    @DimenAnnotation
    public static final int P5 = 1600;

    @DimenAnnotation
    public static final int Q5 = 1601;

    @DimenAnnotation
    public static final int R5 = 1602;

    @DimenAnnotation
    public static final int S5 = 1603;

    @DimenAnnotation
    public static final int T5 = 1604;

    @DimenAnnotation
    public static final int U5 = 1605;

    @DimenAnnotation
    public static final int V5 = 1606;

    @DimenAnnotation
    public static final int W5 = 1607;

    @DimenAnnotation
    public static final int X5 = 1608;

    @DimenAnnotation
    public static final int Y5 = 1609;

    @DimenAnnotation
    public static final int Z5 = 1610;

    /**
     * Eighth round, at offset 364: 1247 + 364 = 1611.
     */
    @DimenAnnotation
    public static final int a6 = 1611;

    @DimenAnnotation
    public static final int b6 = 1612;

    @DimenAnnotation
    public static final int c6 = 1613;

    @DimenAnnotation
    public static final int d6 = 1614;

    @DimenAnnotation
    public static final int e6 = 1615;

    @DimenAnnotation
    public static final int f6 = 1616;

    @DimenAnnotation
    public static final int g6 = 1617;

    @DimenAnnotation
    public static final int h6 = 1618;

    @DimenAnnotation
    public static final int i6 = 1619;

    @DimenAnnotation
    public static final int j6 = 1620;

    @DimenAnnotation
    public static final int k6 = 1621;

    @DimenAnnotation
    public static final int l6 = 1622;

    @DimenAnnotation
    public static final int m6 = 1623;

    @DimenAnnotation
    public static final int n6 = 1624;

    @DimenAnnotation
    public static final int o6 = 1625;

    @DimenAnnotation
    public static final int p6 = 1626;

    @DimenAnnotation
    public static final int q6 = 1627;

    @DimenAnnotation
    public static final int r6 = 1628;

    @DimenAnnotation
    public static final int s6 = 1629;

    @DimenAnnotation
    public static final int t6 = 1630;

    @DimenAnnotation
    public static final int u6 = 1631;

    @DimenAnnotation
    public static final int v6 = 1632;

    @DimenAnnotation
    public static final int w6 = 1633;

    @DimenAnnotation
    public static final int x6 = 1634;

    @DimenAnnotation
    public static final int y6 = 1635;

    @DimenAnnotation
    public static final int z6 = 1636;

    @DimenAnnotation
    public static final int A6 = 1637;

    @DimenAnnotation
    public static final int B6 = 1638;

    @DimenAnnotation
    public static final int C6 = 1639;

    @DimenAnnotation
    public static final int D6 = 1640;

    @DimenAnnotation
    public static final int E6 = 1641;

    @DimenAnnotation
    public static final int F6 = 1642;

    @DimenAnnotation
    public static final int G6 = 1643;

    @DimenAnnotation
    public static final int H6 = 1644;

    @DimenAnnotation
    public static final int I6 = 1645;

    @DimenAnnotation
    public static final int J6 = 1646;

    @DimenAnnotation
    public static final int K6 = 1647;

    @DimenAnnotation
    public static final int L6 = 1648;

    @DimenAnnotation
    public static final int M6 = 1649;

    @DimenAnnotation
    public static final int N6 = 1650;

    @DimenAnnotation
    public static final int O6 = 1651;

    @DimenAnnotation
    public static final int P6 = 1652;

    @DimenAnnotation
    public static final int Q6 = 1653;

    @DimenAnnotation
    public static final int R6 = 1654;

    @DimenAnnotation
    public static final int S6 = 1655;

    @DimenAnnotation
    public static final int T6 = 1656;

    @DimenAnnotation
    public static final int U6 = 1657;

    @DimenAnnotation
    public static final int V6 = 1658;

    @DimenAnnotation
    public static final int W6 = 1659;

    @DimenAnnotation
    public static final int X6 = 1660;

    @DimenAnnotation
    public static final int Y6 = 1661;

    @DimenAnnotation
    public static final int Z6 = 1662;

    /**
     * Ninth round, at offset 416: 1247 + 416 = 1663. Only a7 through i7 are used.
     */
    @DimenAnnotation
    public static final int a7 = 1663;

    @DimenAnnotation
    public static final int b7 = 1664;

    @DimenAnnotation
    public static final int c7 = 1665;

    @DimenAnnotation
    public static final int d7 = 1666;

    @DimenAnnotation
    public static final int e7 = 1667;

    @DimenAnnotation
    public static final int f7 = 1668;

    @DimenAnnotation
    public static final int g7 = 1669;

    @DimenAnnotation
    public static final int h7 = 1670;

    /**
     * Highest value in the table, 1671, at offset 424 = 52 × 8 + 8. An appended member would be
     * named j7 and take 1672, which no other field holds, so no existing constant has to move.
     */
    @DimenAnnotation
    public static final int i7 = 1671;
  }
}
