package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * 对于一个byte[] 加载成Resource 的实现类
 */
public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array is refused here (NullPointerException), so get() never returns null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    /**
     * Nothing is pooled, so recycling has no work to do.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public byte[] get() {
        // Returns the stored reference, so changes made by a caller are visible through this
        // resource.
        return this.bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        // The size reported is the array length in bytes.
        return this.bytes.length;
    }
}
