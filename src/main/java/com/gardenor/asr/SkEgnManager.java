/*
 * Runs speech evaluation through a native engine handle behind the ASRManager lifecycle. init
 * builds the engine from a JSON config, and start opens a session with a JSON request. feed turns
 * PCM shorts into little-endian bytes and sends them to the engine in batches; stop flushes what
 * is left and ends the session, while cancel aborts it. The engine calls run with messages, and
 * handleResult routes them to the callback. The static handle mSkEgnPtr, the buffer bos and the
 * started flag are shared between these methods, so the order must be init, then start, then feed,
 * then stop or cancel.
 */
package com.gardenor.asr;

import android.content.Context;
import android.os.Environment;

import com.stkouyu.SkEgn;
import com.gardenor.asr.util.ASRLogger;
import com.gardenor.asr.util.WavFileWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class itself is passed to skegn_start as the callback, so engine messages for a session
 * arrive in run.
 */
class SkEgnManager extends ASRManager implements SkEgn.skegn_callback {
	@Override
	public int init(Context context, CallBack callBack) {
		ASRLogger.i("call SkEgnManager.init()");

		this.mContext = context;
		this.mCallBack = callBack;

		// A second init deletes the earlier engine first, so this manager holds one native engine
		// at a time.
		if (mSkEgnPtr != NULL) {
			SkEgn.skegn_delete(mSkEgnPtr);
			mSkEgnPtr = NULL;
		}

		try {
			// Reads the version into a 128-byte buffer and parses it as JSON; any failure here is
			// only printed and does not stop init.
			byte[] pBuffer = new byte[128];
			SkEgn.skegn_opt(NULL, SkEgn.SKEGN_OPT_GET_VERSION, pBuffer, pBuffer.length);
			String sVersion = new String(pBuffer);
			JSONObject jsVersion = new JSONObject(sVersion);
			if (jsVersion.has("version"))
			{
				ASRLogger.i("SkEgn Version: " + jsVersion.getString("version"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns -1 when the config JSON cannot be built or skegn_new returns 0; isInited is then
		// left unchanged.
		int nRet = initCloudEngine();
		if(nRet == -1) {
			ASRLogger.e("SkEgn init failed.");
			return nRet;
		}
		
		isInited = true;
		setStart(false);
		
		ASRLogger.i("end call SkEgnManager.init()");

		return 0;
	}

	@Override
	public void deInit() {
		ASRLogger.i("call SkEgnManager.deInit()");

		// The flag is cleared first so feed drops audio, and any running session is cancelled
		// before the handle is deleted.
		setStart(false);

		if (mSkEgnPtr != NULL) {
			SkEgn.skegn_cancel(mSkEgnPtr);
			SkEgn.skegn_delete(mSkEgnPtr);
			mSkEgnPtr = NULL;
		}

		isInited = false;
		
		ASRLogger.i("end call SkEgnManager.deInit()");
	}

	@Override
	public int start(ASRRecordConfig asrRecordConfig) {
		ASRLogger.i("call SkEgnManager.start()");
		
		if (asrRecordConfig == null) {
			ASRLogger.e("SkEgnManager.start() null param.");
			return -1;
		}
		
		// With no engine the call fails with -1; if a session is already running it returns 0
		// without opening another.
		if (mSkEgnPtr == NULL) {
			ASRLogger.e("SkEgnManager.start() init failed.");
			return -1;
		}
		
		if(isStarted()) {
			return 0;
		}
		
		// coreType 0 maps to word.eval, 1 to word.eval.pro, 2 to sent.eval, 4 to para.eval and 5
		// to choice.rec; any other value, 3 included, keeps sent.eval.pro.
		String mCoreType = "sent.eval.pro";
		if(asrRecordConfig.getCoreType() == 1) {
			mCoreType = "word.eval.pro";
		} else if(asrRecordConfig.getCoreType() == 0) {
			mCoreType = "word.eval";
		} else if(asrRecordConfig.getCoreType() == 2) {
			mCoreType = "sent.eval";
		} else if(asrRecordConfig.getCoreType() == 4) {
			mCoreType = "para.eval";
		} else if(asrRecordConfig.getCoreType() == 5) {
			mCoreType = "choice.rec";
		}
		
		// A course id starting with a lowercase "u", such as "u12", sends agegroup 2; "b3", an
		// empty id or null sends 3.
		int agegroup = 3;
		if (asrRecordConfig.getCourseId() != null && !asrRecordConfig.getCourseId().isEmpty() &&
			asrRecordConfig.getCourseId().startsWith("u")) {
			agegroup = 2;
		}

		// set skegn parameter
		String sJson = "";
		try {
			JSONObject jsRoot = new JSONObject();
			jsRoot.put("coreProvideType", "cloud");
			jsRoot.put("soundIntensityEnable", mIsNeedSoundIntensity ? 1 : 0);

			JSONObject jsApp = new JSONObject();
			jsApp.put("userId", ASRCoreConfig.getUserId());
			jsRoot.put("app", jsApp);

			JSONObject jsAudio = new JSONObject();
			jsAudio.put("audioType", audio_type);
			jsAudio.put("sampleRate", sample_rate);
			jsAudio.put("channel", channel);
			jsAudio.put("sampleBytes", bytes_per_sample);
			jsRoot.put("audio", jsAudio);
			
			JSONObject jsRequest = new JSONObject();
			jsRequest.put("getParam", 0);
			jsRequest.put("coreType", mCoreType);// word.eval/sent.eval/word.eval.pro/sent.eval.pro/para.eval/choice.rec
			jsRequest.put("refText", asrRecordConfig.getRefText());
			jsRequest.put("paragraph_need_word_score", mIsNeedWordScoreInParagraph ? 1 : 0);
			jsRequest.put("attachAudioUrl", mIsNeedAttachAudioUrlInResult ? 1 : 0);
			jsRequest.put("phoneme_output", mIsNeedPhonemeOutputInWord ? 1 : 0);
			jsRequest.put("dict_type", mDictType);
			jsRequest.put("scale", mScale);
			jsRequest.put("precision", mPrecision);
			jsRequest.put("agegroup", agegroup);
			jsRoot.put("request", jsRequest);
			
			sJson = jsRoot.toString();
			
			ASRLogger.i("SkEgn.skegn_start() param: ");
			ASRLogger.json(sJson);
		} catch (JSONException exception) {
			ASRLogger.e(exception, "SkEgnManager start on exception: ");
		}

		// sJson is still empty only if building the request threw, so start fails before any
		// native call.
		if (sJson.isEmpty()) {
			return -1;
		}
		
		// Buffer that skegn_start fills with an id for the session.
		byte[] sUserId = new byte[64];
		int nRet = SkEgn.skegn_start(mSkEgnPtr, sJson, sUserId, this, mContext);
		if (nRet != 0) {
			ASRLogger.e("skegn_start failed - " + nRet);
			return -1;
		}

		// Reached only after skegn_start succeeds; any leftover buffer is closed and replaced with
		// an empty one for this session.
		if (bos != null) {
			try {
				bos.close();
				bos = null;				
			} catch (IOException e) {
				ASRLogger.e(e, "SkEgnManager start");
			}
		}
			
		bos = new ByteArrayOutputStream();
		
		// When enabled, every converted chunk is also written to a WAV file under external
		// storage, using the same channel count and sample rate.
		if(isWriteFile) {
			String wavFileName = Environment.getExternalStorageDirectory().getPath() + "/ac_asr/" + "skaudio.wav";
			wavFileWriter = new WavFileWriter(channel, sample_rate);
			wavFileWriter.open(wavFileName);
		}
		
		// The flag is set last, so feed ignores audio until the session and its buffer exist.
		setStart(true);
		
		ASRLogger.i("end call SkEgnManager.start()");

		return 0;
	}

	@Override
	public int stop() {
		ASRLogger.i("call SkEgnManager.stop()");
		
		// Clearing the flag before the native calls makes concurrent feed calls return early.
		if (!isStarted()) {
			return 0;
		}
        
		setStart(false);		

		if (mSkEgnPtr != NULL) {
			// Audio still buffered from feed is sent before the engine stops.
			if (bos != null && bos.size() > 0) {
				if (SkEgn.skegn_feed(mSkEgnPtr, bos.toByteArray(), bos.size()) != 0) {
					ASRLogger.w("SkEgn.skegn_feed() failed.");
				}
			}
			if (SkEgn.skegn_stop(mSkEgnPtr) != 0) {
				ASRLogger.e("SkEgn.skegn_stop() failed.");
			}				
		}
		
		// The buffer is released here, and the next start creates a fresh one.
		try {
			if (bos != null) {
				bos.close();
				bos = null;
			}
		} catch (IOException e) {
			ASRLogger.e(e, "SkEgnManager stop");
		}
				
		if(isWriteFile && wavFileWriter != null) {
			wavFileWriter.close();
			wavFileWriter = null;
		}
		
		ASRLogger.i("end call SkEgnManager.stop()");

		return 0;
	}


	@Override
	public int cancel() {
		ASRLogger.i("call SkEgnManager.cancel()");
		
		if (!isStarted()) {
			return 0;
		}
        
		setStart(false);
		
		if (mSkEgnPtr != NULL) {
			// Unlike stop, audio still held in bos is discarded and not sent to the engine.
			if (SkEgn.skegn_cancel(mSkEgnPtr) != 0) {
				ASRLogger.e("SkEgn.skegn_stop() failed.");
			}				
		}

		try {
			if (bos != null) {
				bos.close();
				bos = null;
			}
		} catch (IOException e) {
			ASRLogger.e(e, "SkEgnManager cancel");
		}

		if(isWriteFile && wavFileWriter != null) {
			wavFileWriter.close();
			wavFileWriter = null;
		}
		
		ASRLogger.i("end call SkEgnManager.cancel()");

		return 0;
	}

	@Override
	public int run(byte[] sBuffer, int nType, byte[] sInfo, int nSize) {
		String sResult = new String(sInfo, 0, nSize);
		sResult = sResult.trim();

		handleResult(nType, sResult);
		
		return 0;
	}

	/**
	 * Collects converted audio between sends; it is null outside a running session.
	 */
	private ByteArrayOutputStream bos = null;
 
	/**
	 * 
	 * @param audioData 录音数据
	 * @param sizeInBytes 有效录音数据边界
	 */
	@Override
	public void feed(short[] audioData, int sizeInBytes) {
	
		if(!isStarted()) {
			return;
		}
		
		if (mSkEgnPtr != NULL && sizeInBytes > 0) {
			// sizeInBytes counts samples, so 320 samples become 640 bytes. Each sample is written
			// low byte first, then high byte.
			final int byteLength = sizeInBytes * bytes_per_sample;
			byte[] data = new byte[byteLength];
			for (int i = 0; i != sizeInBytes; i++) {
				data[bytes_per_sample * i] = (byte) (audioData[i] & 0xFF);
				data[bytes_per_sample * i + 1] = (byte) (audioData[i] >> 8);
			}
			
			try {
				if(bos != null) {
					bos.write(data, 0, byteLength);
					
					// Audio is sent once the buffer holds at least five times the current chunk.
					// With 320-sample chunks of 640 bytes, the fifth chunk brings it to 3200 bytes
					// and triggers a send; the buffer is then reset. A failed send ends the
					// session through stop().
					if(bos.size() >= 5 * byteLength) {
						
						if (SkEgn.skegn_feed(mSkEgnPtr, bos.toByteArray(), bos.size()) != 0) {
							ASRLogger.w("SkEgn.skegn_feed() failed.");

							stop();
						}
						
						bos.reset();
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
						
			// Every chunk goes to the WAV file at once, whatever the batching above.
			if(isWriteFile) {
				wavFileWriter.write(data, 0, byteLength);
			}
		}
	}

	/**
	 * Zero marks the absence of a native engine handle.
	 */
	private static final long NULL = 0;

	private static final String mAudioType = "wav";
	private static final int mSampleRate = 16000;
	private static final int mChannel = 1;
	private static final int mBytesPerSample = 2;
	private static final String mCompress = "speex";

	private static final String APP_KEY = "YOUR_APP_KEY";
	private static final String SECRET_KEY = "YOUR_SECRET_KEY";

	private static final String SERVER_URL = "ws://api.stkouyu.com:8080";
	private static final String GRAY_SERVER_URL = "ws://gray.stkouyu.com:8090";
	
	private static final String DICT_TYPE_CMU = "CMU";
	private static final String DICT_TYPE_KK = "KK";
	private static final String DICT_TYPE_IPA88 = "IPA88";
	
	/**
	 * These settings are copied into every request built by start.
	 */
	private int mScale = 100;                //满分
	private double mPrecision = 1;
	private String mDictType = DICT_TYPE_KK;

	private boolean mIsNeedWordScoreInParagraph = false;
	private boolean mIsNeedAttachAudioUrlInResult = true;
	private boolean mIsNeedPhonemeOutputInWord = true;
	private boolean mIsNeedSoundIntensity = true;
	
	private boolean isWriteFile = false;
	private WavFileWriter wavFileWriter = null;

	/**
	 * Static, so the handle is shared by every instance of this class.
	 */
	private static long mSkEgnPtr = NULL;

	private int initCloudEngine() {
		ASRLogger.i("SkEgn begin initCloudEngine");

		// set engine config
		JSONObject jsConfig = new JSONObject();
		try {
			jsConfig.put("appKey", APP_KEY);
			jsConfig.put("secretKey", SECRET_KEY);

			JSONObject jsCloud = new JSONObject();
			jsCloud.put("enable", 1);
			jsCloud.put("connectTimeout", 3);
			jsCloud.put("serverTimeout", 3);
			jsConfig.put("cloud", jsCloud);

			JSONObject jsSdkLog = new JSONObject();
			jsSdkLog.put("enable", 1);
			String sLogPath = ASRCoreConfig.getLogPath();
			// With a log path set, the SDK log file is named with a 14-digit local timestamp in
			// the pattern yyyyMMddHHmmss.
			if(!sLogPath.isEmpty()) {
				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.UK);
				String tagName = "SkEgnSdk_" + fmt.format(new Date()) + ".log";
				jsSdkLog.put("output", sLogPath + "/" + tagName);
			}
			jsConfig.put("sdkLog", jsSdkLog);

			JSONObject jsVad = new JSONObject();
			jsVad.put("enable", 1);
			jsVad.put("seek", ASRCoreConfig.getVadSeek());
			jsVad.put("ref_length", ASRCoreConfig.getVadRefLength());

			jsConfig.put("vad", jsVad);
			
			// The config is logged with the key values replaced by masks.
			ASRLogger.i("SkEgn.skegn_new() cfg: " + jsConfig.toString(4).replace(APP_KEY, "xxxxx").replace(SECRET_KEY, "xxxxxxxxxx"));
		} catch (JSONException exception) {
			ASRLogger.e(exception, "initCloudEngine");
			return -1;
		}

		// skegn_new returns 0 on failure, and init then reports -1.
		mSkEgnPtr = SkEgn.skegn_new(jsConfig.toString(), mContext);
		if (mSkEgnPtr != NULL) {
			ASRLogger.i("SkEgn.skegn_new() successed.");
		} else {
			ASRLogger.e("SkEgn.skegn_new() failed.");
			return -1;
		}

		return 0;
	}

	/**
	 * Aliases of the audio constants used in the request JSON and by feed.
	 */
	private static final String audio_type = mAudioType;// wav
	private static final int sample_rate = mSampleRate;
	private static final int channel = mChannel;
	private static final int bytes_per_sample = mBytesPerSample;

	private void handleResult(int type, String result) {
		if (result.isEmpty()) {
			return;
		}
		
		ASRLogger.i("SkEgn callback: " + result);

		// Only JSON messages are handled; any other type is just logged. Messages containing
		// "sound_intensity" are volume events whose vad_status defaults to 0 when absent; every
		// other JSON message goes to onResult with code 2.
		if (type == SkEgn.SKEGN_MESSAGE_TYPE_JSON) {
			if (result.contains("sound_intensity")) {
				// 音量回调结果
				try {
					JSONObject jsResult = new JSONObject(result);
					int soundInt = jsResult.getInt("sound_intensity");
					int vadStatus = jsResult.optInt("vad_status");
					if(mCallBack != null) {
						mCallBack.onALREvent(soundInt, vadStatus);
					}
				} catch (JSONException exception) {
					ASRLogger.e(exception, "handleSkEgnResult");
				}

			} else {
				mCallBack.onResult(2, result);
			}
		}
	}
}
