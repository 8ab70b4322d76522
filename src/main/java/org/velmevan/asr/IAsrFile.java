/*
 * Builds a JSGF grammar text from a list of names and writes it to a file. Null entries split the
 * list into groups, and each group becomes a rule that repeats its names in order. A public rule
 * then offers every group as an alternative.
 */
package org.velmevan.asr;

import java.util.ArrayList;

public interface IAsrFile {

    public static class Gram {

        public static String buildContentMulti(ArrayList<String> names) {
            StringBuilder sb = new StringBuilder(2048);
            sb.append("#JSGF V1.0;\r\ngrammar allwords;\r\n");
            sb.append("\r\n<nz>=a|en|e;");

            StringBuilder nnBuilder = new StringBuilder(64);
            int nms = 0;
            int stI = 0;
            // a null entry ends the current group of names
            for (String name : names) {
                if (name != null) {
                    if (nms == 0)
                        nnBuilder.setLength(0);
                    nnBuilder.append('(').append(name).append(")*");
                    nms++;
                }
                else if (nms != 0) {

                    sb.append("\r\n<st").append(stI++).append(">=(");
                    // Groups of one or two names are wrapped in the <nz> filler rule, so "call",
                    // "bob", null gives <st0>=(<nz>(call)*(bob)*<nz>);.
                    if (nms < 3)
                        sb.append("<nz>");
                    sb.append(nnBuilder);
                    if (nms < 3)
                        sb.append("<nz>");
                    sb.append(");");
                    nms = 0;
                }
            }
            // Emits the last group when the list does not end with null.
            if (nms > 0) {
                sb.append("\r\n<st").append(stI++).append(">=(");
                if (nms < 3)
                    sb.append("<nz>");
                sb.append(nnBuilder);
                if (nms < 3)
                    sb.append("<nz>");
                sb.append(");");
            }

            sb.append("\r\npublic <allwords>=");
            for (int st = 0; st < stI; st++) {
                sb.append("(<st").append(st).append(">)|");
            }
            // Replaces the trailing "|" with ";"; with no groups, the "=" is replaced instead.
            sb.setCharAt(sb.length() - 1, ';');
            return sb.toString();
        }

        public static boolean build(ArrayList<String> names, String gram) {
            String gt = buildContentMulti(names);
            return Util.writeText(gt, gram);
        }

    }
}
