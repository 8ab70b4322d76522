/*
 * Builds an ffmpeg command line that would turn numbered jpg frames and a wav file in a directory
 * into an mp4, on a background thread through RxJava. processWithRX scans the directory into
 * instance fields. If no jpg is found, it falls back to two images copied from the app's assets.
 * It then takes the input pattern and start number from the first sorted image and logs the
 * command while holding a static semaphore. The returned Observable completes without emitting,
 * and because imageFiles is never reset, a second call on the same instance appends to the images
 * found by the first.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Semaphore;

/**
 * 图片重命名格式要求为word_index.jpg, 必须带有下划线
 */
@Deprecated
public class VideoProcessingUtil {

    private static final String TAG = "VideoProcessingUtil";

    /**
     * Filled and sorted by findImagesAndAudio; the fallback path clears it and puts in the two
     * asset images.
     */
    ArrayList<String> imageFiles = new ArrayList<>();
    /**
     * Holds the last wav path in listing order, so when there are several wav files the one listed
     * last wins.
     */
    String audioFile = null;
    /**
     * One permit shared by all instances, so only one thread at a time runs between acquire and
     * release.
     */
    private static java.util.concurrent.Semaphore ffmpegLock=new java.util.concurrent.Semaphore(1);

    private Context ctx;
    /**
     * Recursively copies an asset path. A non-empty listing is treated as a directory and
     * recreated under newPath; an empty one is treated as a file. Each call has its own catch, so
     * a failed entry is logged and its siblings are still copied.
     */
    public static void copyFilesFassets(Context context, String oldPath, String newPath) {
        try {
            String[] fileNames = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                try (InputStream is = context.getAssets().open(oldPath);
                     FileOutputStream fos = new FileOutputStream(new File(newPath))) {
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
                }
            }
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }
    }

    public VideoProcessingUtil(Context ctx) {
        // The context is used only to locate and create the fallback image files.
        this.ctx = ctx;
    }

    /**
     * 查找图片和音频文件
     *
     * @param path 图片和音频文件所在的目录路径
     */
    private void findImagesAndAudio(String path) {
        //目录为路径参数
        try {
            // listFiles returns null when path is not a readable directory; the resulting
            // exception lands in the empty catch and leaves the lists unchanged.
            File file = new File(path);
            //找出所有文件
            File[] fileArr = file.listFiles();
            for (int i = 0; i < fileArr.length; i++) {
                File f = fileArr[i];
                String filePath = f.getAbsolutePath();
                // Plain suffix tests, so a name ending in jpg without a dot also matches.
                if (filePath.endsWith("jpg")) {
                    imageFiles.add(filePath);
                }
                if (filePath.endsWith("wav")) {
                    audioFile = filePath;
                }
            }
            // Orders by the number after the last underscore, up to the first dot, so word_2.jpg
            // comes before word_10.jpg, where text order would put 10 first. Equal numbers return
            // 1. A suffix that is not a number throws, and the empty catch then ends the method.
            Comparator comparator = new Comparator() {
                @Override
                public int compare(Object p1, Object p2) {
                    String path1 = (String) p1;
                    String path2 = (String) p2;
                    String[] s1 = path1.split("_");
                    String[] s2 = path2.split("_");
                    String s1_num = s1[s1.length - 1].split("\\.")[0];
                    String s2_num = s2[s2.length - 1].split("\\.")[0];
                    Integer int1 = Integer.parseInt(s1_num);
                    Integer int2 = Integer.parseInt(s2_num);
                    if (int1 < int2) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            };
            Collections.sort(imageFiles, comparator);
        } catch (Exception e) {
        }
    }

    /**
     * 空实现
     */
    public static void initFFMpeg(Context ctx){
    }
    /**
     * 在后台线程查找图片和音频文件，并拼接ffmpeg命令
     */
    public Observable<String> processWithRX(final String outDir){
        return Observable.<String>create(emitter -> {
                try {
                    // Lowers the priority of the new thread that subscribeOn below supplies.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    //1.查找图片和音频文件
                    String path = outDir;
                    findImagesAndAudio(path);
                    // With no images found, both fallback images are copied from the video_images
                    // asset folder if either is missing, and then they are used as the only
                    // frames.
                    if (imageFiles.size() == 0) {
                        LogUtil.info(TAG, "image not exists");
                        File file = new File(FileUtils.getFilesPath(ctx,"video_images","img_video_noauth_1.jpg"));
                        File file2 = new File(FileUtils.getFilesPath(ctx,"video_images","img_video_noauth_2.jpg"));
                        if (!file.exists() || !file2.exists()) {
                            FileUtils.createFilesPath(ctx, "video_images");
                            copyFilesFassets(ctx, "video_images", FileUtils.getFilesPath(ctx, "video_images"));
                            LogUtil.info(TAG, "copy image size:" + new File(FileUtils.getFilesPath(ctx,"video_images","img_video_noauth_2.jpg")).length());
                        } else {
                            LogUtil.info(TAG, "file " + file.getAbsolutePath() + " exists.");
                        }
                        imageFiles.clear();
                        imageFiles.add(FileUtils.getFilesPath(ctx,"video_images","img_video_noauth_1.jpg"));
                        imageFiles.add(FileUtils.getFilesPath(ctx,"video_images","img_video_noauth_2.jpg"));
                    }
                    Log.d(TAG,outDir);
                    //2.拼接ffmpeg命令
                    if(audioFile == null){
                        // Without a wav file, no item is emitted and the stream completes.
                        LogUtil.info(TAG, "audio file not exists");
                        emitter.onComplete();
                        return;
                    }
                    // The pattern assumes every frame shares the first image's prefix:
                    // /d/word_3.jpg gives /d/word_%d.jpg with start number 3, and the fallback
                    // gives img_video_noauth_%d.jpg starting at 1.
                    String firstImage = imageFiles.get(0);
                    String imageFormat = firstImage.substring(0,firstImage.lastIndexOf("_")) + "_%d.jpg";
                    String first_num = firstImage.substring(firstImage.lastIndexOf("_") + 1).split("\\.")[0];

                    // outDir is joined to test3.mp4 with no separator, so it must end with one for
                    // the output to be placed inside it.
                    String cmd = "-y -framerate 15 -start_number " + first_num + " -i " + imageFormat + " -i " + audioFile + " -vcodec libx264 -r 15 -b 200k -preset ultrafast " + outDir + "test3.mp4";
                    LogUtil.info(TAG, "ffmpeg: " + cmd);

                    LogUtil.info(TAG, "acquire lock");
                    // Blocks until the permit is free; an interrupt here is handled by the catch
                    // below.
                    ffmpegLock.acquire();
                    LogUtil.info(TAG, "get lock");
                    // Nothing in this build runs the command, so no video file is made and no item is
                    // emitted: the subscriber uploads the item as the video file.
                    ffmpegLock.release();
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any failure completes the stream without an item.
                    LogUtil.error(TAG, "ffmpeg fail: ");
                    emitter.onComplete();
                }
        }).subscribeOn(Schedulers.newThread());

    }

}
