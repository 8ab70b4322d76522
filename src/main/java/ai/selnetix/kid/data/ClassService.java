/*
 * Retrofit interface for picture-book endpoints: listing levels and books, a child's paged
 * history, fetching one book and uploading a reading result. Each call returns an RxJava
 * Observable, so no request is sent until it is subscribed.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/class/" plus the method name in snake case (without get).
 */
public interface ClassService {

    /**
     * page and page_size select one page of history. Retrofit leaves a null child_id out of the
     * URL.
     */
    @GET("gkids/class/picture_history")
    Observable<List<PictureBooks.PictureBooksBean>> getPictureHistory(@Query("child_id") String child_id, @Query("page") int page, @Query("page_size") int page_size);

    @GET("gkids/class/picture_books")
    Observable<PictureBooks> getPictureBooks(@Query("level_id") String level_id, @Query("level") int level, @Query("index") int index, @Query("limit") int limit);

    @GET("gkids/class/picture_by_level")
    Observable<PictureByLevelRsp> getPictureByLevel(@Query("pic_level_id") String pic_level_id, @Query("level") int level, @Query("index") int index, @Query("limit") int limit);

    @GET("gkids/class/picture_levels")
    Observable<List<PictureLevel>> getPictureLevels();

    @GET("gkids/class/picture_book")
    Observable<PictureBook> getPictureBook(@Query("book_id") String book_id, @Query("type") String type);

    /**
     * The recorder object is sent as the request body through Retrofit's configured converter.
     */
    @POST("gkids/class/upload_picture_result")
    Observable<PictureRecordRsp> uploadPictureResult(@Body PictureBookRecorder pictureBookRecorder);
}
