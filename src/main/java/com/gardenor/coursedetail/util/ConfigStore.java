/*
 * Stores a string-keyed map of values in one file as Java Properties, either gzip-compressed or
 * plain. The values map holds raw objects added by put or strings read by reload, and save turns
 * each entry into text before writing the file. The typed getters convert either form and fall
 * back to a default when a key is missing or a conversion fails. loadProperties and saveProperties
 * share a one-byte header: its 0x88 bits tell gzip from plain, and in gzip files its low three
 * bits count the filler bytes written before the compressed data.
 */
package com.gardenor.coursedetail.util;

import com.gardenor.basiclib.network.utils.JsonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ConfigStore {
    public static final int GZIP_FLAG = 128;

    public static final int HEADER_MASK = 136;
    public static final int PLAIN_FLAG = 8;
    private boolean compressed = true;
    private HashMap<String, Object> values = new HashMap<>(8);
    private File file;

    public ConfigStore(String filePath) {
        file = new File(filePath);
    }

    public ConfigStore(File file) {
        this.file = file;
    }

    /**
     * The file becomes path/name.ch, and the name goes through NameEncoder first only when
     * nameEncoder is true.
     */
    public ConfigStore(String path, String name, boolean nameEncoder) {
        file = new File(path, (nameEncoder ? NameEncoder.encode(name) : name) + ".ch");
    }

    public ConfigStore(File path, String name, boolean nameEncoder) {
        file = new File(path, (nameEncoder ? NameEncoder.encode(name) : name) + ".ch");
    }

    /**
     * Clears out first, so a missing or failing file leaves it empty and returns false. The first
     * byte is always consumed as a header, so every readable file must start with one.
     */
    public static boolean loadProperties(Properties out, File file) {
        InputStream reader = null;
        int i;
        out.clear();
        if (!file.exists()) {
            return false;
        }

        try {
            reader = new FileInputStream(file);
            i = reader.read();
            // Example: header 0xA5 gives 0xA5 & 0x88 = 0x80, so the file is gzip and 0xA5 & 7 = 5
            // filler bytes are skipped. A plain header such as 0x2D gives 0x08, and the rest is
            // read uncompressed.
            if ((i & HEADER_MASK) == GZIP_FLAG) {
                // 跳过干扰字长
                int skip = i & 7;

                reader.skip(skip);

                // use gzip input stream
                reader = new GZIPInputStream(reader);
            }

            out.load(reader);
            reader.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(reader);

            return false;
        }
    }

    /**
     * Creates missing parent directories, then writes the header and the properties. On any
     * exception it prints the error and returns false.
     */
    public static boolean saveProperties(Properties in, File file, boolean compress) {
        OutputStream out = null;
        int i, j;

        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // save to properties
        try {
            // save to output stream
            out = new FileOutputStream(file);

            if (compress) {
                // header byte followed by filler bytes
                i = out.hashCode() & 0x77;
                out.write(i | GZIP_FLAG);
                j = i & 7;
                while (j-- > 0) {
                    i += j;
                    out.write(i);
                }
                // use gzip output stream
                out = new GZIPOutputStream(out);
            } else {
                // Masking with 0x77 clears bit 0x80, and OR-ing in 0x08 sets the plain bit, so no
                // filler bytes follow this header.
                out.write((out.hashCode() & 0x77) | PLAIN_FLAG);
            }

            // Closing the gzip wrapper finishes the compressed stream and its trailer and also
            // closes the file stream.
            in.store(out, "");
            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(out);

            return false;
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * An Integer is true only when it equals 1. A String is true only for "true" in any letter
     * case. Any other type returns defval.
     */
    public boolean getBoolean(String k, boolean defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            if (o instanceof Boolean) {
                return (Boolean) o;
            } else if (o instanceof Integer) {
                return (Integer) o == 1;
            } else if (o instanceof String) {
                return Boolean.parseBoolean((String) o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defval;
    }

    /**
     * Only Float, Double and String values are converted. Any other stored type, Integer included,
     * returns defval, and so does an unparseable string.
     */
    public double getDouble(String k, double defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            if (o instanceof Float) {
                return (Float) o;
            } else if (o instanceof Double) {
                return (Double) o;
            } else if (o instanceof String) {
                return Double.parseDouble((String) o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defval;
    }

    public float getFloat(String k, float defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            if (o instanceof Float) {
                return ((Float) o).floatValue();
            } else if (o instanceof Double) {
                return ((Double) o).floatValue();
            } else if (o instanceof String) {
                return Float.parseFloat((String) o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defval;
    }

    /**
     * A Long is narrowed with intValue, which keeps only its low 32 bits. A string such as "12"
     * parses, but "1.5" fails and returns defval.
     */
    public int getInt(String k, int defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            if (o instanceof Integer) {
                return (Integer) o;
            } else if (o instanceof Long) {
                return ((Long) o).intValue();
            } else if (o instanceof String) {
                return Integer.parseInt((String) o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defval;
    }

    /**
     * Returns null, not an empty list, when nothing fits. A stored ArrayList is returned as it is,
     * and its elements are not checked against value.
     */
    public <T> ArrayList<T> getList(String k, Class<T> value) {
        Object o = values.get(k);
        if (o == null) {
            return null;
        }

        try {
            if (o instanceof ArrayList) {
                return (ArrayList<T>) o;
            } else if (o instanceof String) {
                return JsonUtils.parseArrayList((String) o, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public long getLong(String k, long defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            if (o instanceof Integer) {
                return (Integer) o;
            } else if (o instanceof Long) {
                return (Long) o;
            } else if (o instanceof String) {
                return Long.parseLong((String) o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defval;
    }

    public <T> T getObject(String k, Class<T> cls) {
        Object o = values.get(k);
        if (o == null) {
            return null;
        }

        try {
            if (cls.isInstance(o)) {
                return (T) o;
            } else if (o instanceof String) {
                return JsonUtils.parseObject((String) o, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Any non-null value is turned into text, so defval applies only to a missing key or to a
     * toString that throws.
     */
    public String getString(String k, String defval) {
        Object o = values.get(k);
        if (o == null) {
            return defval;
        }

        try {
            return String.valueOf(o);
        } catch (Exception e) {
            e.printStackTrace();

            return defval;
        }
    }

    public void reload() {
        Properties props = new Properties();
        // The map is cleared before loading, so a failed load leaves the store empty rather than
        // keeping old values.
        values.clear();

        if (loadProperties(props, file)) {
            // read all values
            for (Map.Entry<Object, Object> prop : props.entrySet()) {
                values.put((String) prop.getKey(), prop.getValue());
            }
        }
    }

    public void put(String k, Object v) {
        values.put(k, v);
    }

    /**
     * Numbers, strings and booleans are written with String.valueOf, and other objects are written
     * as JSON. An entry whose toJson result is null is dropped. The file is rewritten even when
     * the map is empty, and the result of saveProperties is ignored.
     */
    public void save() {
        Properties props = new Properties();
        Object v;
        String json;

        // write all values
        if (values.size() > 0) {
            for (Map.Entry<String, Object> prop : values.entrySet()) {
                v = prop.getValue();

                if (v instanceof Integer || v instanceof String || v instanceof Boolean || v instanceof Long
                        || v instanceof Float || v instanceof Double) {
                    props.setProperty(prop.getKey(), String.valueOf(v));
                } else {
                    json = JsonUtils.toJson(v);
                    if (json != null) {
                        props.setProperty(prop.getKey(), json);
                    }
                }
            }
        }

        saveProperties(props, file, this.compressed);
    }
}
