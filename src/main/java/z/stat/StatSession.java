package z.stat;

import java.io.File;

import ai.selnetix.kid.utils.FileUtils;

/**
 * A timed session of the app's statistics, kept in the file name under dir: start writes its start time
 * (ms) as a line; a fresh session drops the lines the file held.
 */
public class StatSession {
    private final File file;
    private final boolean fresh;

    public StatSession(File dir, String name, boolean fresh) {
        this.file = new File(dir, name);
        this.fresh = fresh;
    }

    public void start() {
        FileUtils.writeFile(file.getAbsolutePath(), (System.currentTimeMillis() + "\n").getBytes(), !fresh);
    }
}
