// Stand-in for the logger fork's file format strategy (com.orhanobut.logger, the app's build of Logger 2.2.0, not
// served by any registry): the served CsvFormatStrategy's lines, appended to a file the caller names in a folder
// it names. Builder: b() new builder, h(tag), g(folder), e(file name), b() build.
package com.orhanobut.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class m_2 implements FormatStrategy {
    private final FormatStrategy csv;

    private m_2(Builder builder) {
        final File file = new File(builder.folder, builder.fileName);
        csv = CsvFormatStrategy.newBuilder().tag(builder.tag).logStrategy(new LogStrategy() {
            @Override
            public synchronized void log(int priority, String tag, String message) {
                file.getParentFile().mkdirs();
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.append(message);
                } catch (IOException ignored) {
                }
            }
        }).build();
    }

    public static Builder b() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        csv.log(priority, tag, message);
    }

    public static final class Builder {
        String tag = "PRETTY_LOGGER";
        String folder;
        String fileName;

        public Builder h(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder g(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder e(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public m_2 b() {
            return new m_2(this);
        }
    }
}
