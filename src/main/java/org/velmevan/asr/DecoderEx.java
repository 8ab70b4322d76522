/*
 * Runs one recording session at a time on a private handler thread. procAsr builds and selects a
 * grammar, opens the microphone and reads 1024-sample frames until timeout, stop or a silent first
 * second. It sends each frame to the native decoder, to an optional AAC file and to volume
 * tracking. Callbacks report start, volume, elapsed time, speech changes, partial and final
 * hypotheses, and a closing AsrResult. The nested Asr builder holds paths and options and creates
 * or resets the native Cfg and Core; native calls are made on the handler thread, and so is the
 * teardown that destroy queues.
 */
package org.velmevan.asr;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.sinaapp.bashell.VoAACEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jni.velmevan.asr.Cfg;
import jni.velmevan.asr.Core;

public class DecoderEx {

    /**
     * procAsr calls these on the decoder thread; once a session begins running, every exit path
     * ends with onStop.
     */
    public interface onAsr {
        void onStart();

        void onVolume(double db);

        void onTimer(int ms);

        void onSpeech(boolean bS);

        void onResult(String hyp, boolean bEnd);

        void onStop(AsrResult ret);
    }

    private ScoreMgr scoreMgr = new ScoreMgr();

    private static class Volume {
        private double db = 0;

        /**
         * Converts the mean squared sample value to decibels, 10 * log10 of the mean power. It
         * returns true only when the level is non-negative and differs from the stored level by
         * 0.001 or more. An all-zero frame gives log10(0), which is negative infinity, so it is
         * ignored.
         */
        private boolean proc(short[] data) {
            boolean ret = false;
            double dbTmp = 0;

            for (int i = 0; i < data.length; ++i) {
                dbTmp += data[i] * data[i];
            }
            dbTmp = dbTmp / data.length;
            dbTmp = Math.log10(dbTmp) * 10;
            if (dbTmp < 0)
                return ret;
            if (dbTmp - db < 0.001 && dbTmp - db > -0.001)
                return ret;

            db = dbTmp;
            ret = true;
            return ret;
        }
    }

    /**
     * Encodes raw frames to AAC with VoAACEncoder and appends the output to a file; if the file
     * cannot be opened, frames are dropped.
     */
    private static class AacRecord {
        private byte[] aac_in = new byte[AAC_SAMPLES << 1];
        private VoAACEncoder vo = null;
        private FileOutputStream out = null;

        private AacRecord(int sampleRate, String aacPath) {
            vo = new VoAACEncoder();
            vo.Init(sampleRate, 16000, (short) 1, (short) 1);
            try {
                out = new FileOutputStream(Util.createParentDir(aacPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        private void proc(short[] data) {
            if (null == aac_in || null == out)
                return;

            // Packs the first AAC_SAMPLES shorts as little-endian bytes, low byte first, so each
            // frame must hold at least 1024 samples.
            for (int i = 0, j = 0; i < AAC_SAMPLES; ++i, j += 2) {
                aac_in[j] = (byte) (data[i] & 0xff);
                aac_in[j + 1] = (byte) ((data[i] >> 8) & 0xff);
            }

            byte[] tmp = vo.Enc(aac_in);
            if (null != tmp && tmp.length > 0) {
                try {
                    out.write(tmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Sets vo and out to null after releasing them, so a later finalize does not release them
         * a second time.
         */
        private void destroy() {
            if (null != vo) {
                vo.Uninit();
                vo = null;
            }

            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                out = null;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }
    }

    /**
     * Builder-style options, plus the native Cfg and Core it owns; checkDecoder creates the Core
     * the first time and reuses it afterwards.
     */
    public static class Asr
    {
        private Cfg cfg;
        private Core core;

        static {
            // Loads the native library when Asr is first initialized, before any Cfg or Core
            // native method can run.
            System.loadLibrary("asr_core");
        }

        private String cfgDir;
        private String dic;
        private String orgDic;
        private int sampleRate = 0;
        private String gram;
        /**
         * setReinit or setWindow(..., true) sets this, and then the next checkDecoder on an
         * existing core reapplies initCfg and resets the core; it is cleared together with reDic
         * after each check that does not throw.
         */
        private boolean reCfg = true;
        private boolean reDic = false;
        private double noiseLevel = 3;
        private int mWin = 5;
        private boolean bTrace = false;

        private void _log(String log) {
            if ((bTrace) && (!TextUtils.isEmpty(log))) {
                Log.e("DecoderEx", log);
            }
        }

        /**
         * Applies the options that can change between sessions. The sample rate is written only
         * when it is positive; otherwise -samprate stays as the config holds it, and procAsr later
         * reads that value back.
         */
        private void initCfg(Cfg cfg) {
            cfg.setString("-hmm", cfgDir);
            cfg.setString("-dict", dic);
            cfg.setInt("-pl_window", mWin);
            if (sampleRate > 0)
                cfg.setFloat("-samprate", sampleRate);
        }

        /**
         * @param
         *            mWin default = 5
         */
        public void setWindow(int mWin, boolean reInit) {
            this.mWin = mWin;
            if (reInit)
                reCfg = true;
        }

        /**
         * Three cases: with no core yet, it builds a fresh Cfg with fixed decoder and VAD options
         * plus initCfg and creates the Core; with reCfg set, it reapplies initCfg and resets the
         * existing core; otherwise, with reDic set, it only reloads the dictionary. Any exception
         * returns false and leaves both flags set.
         */
        private boolean checkDecoder() {
            boolean ret = true;

            try {
                if (null == core) {
                    cfg = new Cfg();
                    cfg.setBoolean("-bestpath", true);

                    cfg.setInt("-vad_prespeech", 10);
                    cfg.setInt("-vad_postspeech", 69);
                    cfg.setFloat("-vad_threshold", 2);
                    cfg.setFloat("-pl_pbeam", 1e-10);
                    cfg.setInt("-maxhmmpf", 30000);
                    cfg.setFloat("-lw", 1);
                    cfg.setBoolean("-remove_noise", true);
                    cfg.setBoolean("-remove_silence", true);

                    initCfg(cfg);
                    core = new Core(cfg);
                } else if (reCfg) {
                    initCfg(cfg);
                    core.reset(cfg);
                } else if (reDic)
                    core.loadDic(dic);

                reDic = reCfg = false;
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            }

            return ret;
        }

        /**
         * Registers the grammar under the fixed name work, chosen by suffix: JSGF for .gram and a
         * language model for .lm; any other suffix only selects work. The core must already exist,
         * and a null gram throws, which returns false.
         */
        private boolean setGram() {
            boolean ret = true;
            _log("setSearch=" + gram);

            try {
                if (gram.endsWith(".gram")) {
                    core.addJsgfGram("work", gram);
                } else if (gram.endsWith(".lm")) {
                    core.addLmGram("work", gram);
                }
                core.selectGram("work");
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            }

            return ret;
        }

        public Asr setReinit(boolean reCfg) {
            this.reCfg = reCfg;

            return this;
        }

        public Asr setTrace(boolean bTrace) {
            this.bTrace = bTrace;

            return this;
        }

        public Asr setReloadDic(boolean reDic) {
            this.reDic = reDic;

            return this;
        }

        public Asr setOrgDic(String orgDic) {
            this.orgDic = orgDic;

            return this;
        }

        public Asr setCfgDir(String cfgDir) {
            _log("cfgdir:" + cfgDir);
            this.cfgDir = cfgDir;

            return this;
        }

        public Asr setDic(String dic) {
            _log("dic=" + dic);
            this.dic = dic;

            return this;
        }

        /**
         * @param sampleRate not applied to the config if <= 0
         */
        public Asr setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;

            return this;
        }

        /**
		 * @param noiseLevel default = 3
		 */
        public Asr setNoiseLevel(double noiseLevel) {
            this.noiseLevel = noiseLevel;

            return this;
        }

        public Asr setGramFile(String gram) {
            this.gram = gram;

            return this;
        }

        public DecoderEx build() {
            return new DecoderEx(this);
        }

        public void start(String path) {
            core.start(path);
        }

        public void stop() {
            core.stop();
        }
    }

    /**
     * Starts the decoder thread at once; both sessions and teardown are posted to its handler.
     */
    public DecoderEx(Asr cfg)
	{
		_cfg = cfg;

		mThd = new HandlerThread("AsrDecoderThread");
		mThd.start();
		mHdler = new Handler(mThd.getLooper());
	}

	private HandlerThread mThd;
	private Handler mHdler;
	/**
	 * Volatile because stop and destroy clear it from other threads while procAsr checks it on
	 * each loop pass.
	 */
	private volatile boolean mbStart = false;
	/**
	 * Session length in seconds; keeps the value from the last start call that passed a positive
	 * number.
	 */
	private int mSec = 10;
	private String mAac = null;
	private int mTimerInner = 0;
    private Context mCtx = null;
    private DecoderEx.onAsr mCB = null;
    private DecoderEx.Asr _cfg = null;
    private boolean mbAsr = true;
    private static final int AAC_SAMPLES = 1024;
	public DecoderEx setCtx(Context ctx) {
		mCtx = ctx;
		return this;
	}
	public DecoderEx.Asr getCfg() {
		return _cfg;
	}
	public Handler getHdler() {
		return mHdler;
	}

	public DecoderEx setCallback(onAsr cb) {
		mCB = cb;
		return this;
	}
	/**
	 * @param
	 * @noiseLevel default = 3
	 */
	public void setNoiseLevel(double noiseLevel) {
		if (!mbStart) {
			_cfg.setNoiseLevel(noiseLevel).setReinit(true);
		}
	}
	
	/**
	 * @param aacPath default null
	 */
	public void setAacPath(String aacPath)
	{
		mAac = aacPath;
	}
	public void enableAsr(boolean bAsr) {
		mbAsr = bAsr;
	}
	/**
	 * @sec ignored if <= 0, default = 10s
	 * @timerInner if > 0 invoke  onTimer
	 */
	public void start(int sec, int timerInner) {
		_cfg._log("start=" + mbStart + ",sec=" + sec);
		if (!mbStart) {
			mbStart = true;
			mTimerInner = timerInner <= 0 ? 0 : timerInner;
			if (sec > 0) {
				mSec = sec;
			}
			// Ignored while a session runs; dropping pending posts first keeps at most one run
			// queued.
			mHdler.removeCallbacks(mAsr);
			mHdler.post(mAsr);
		}
	}
	
	public void stop() 
	{
		_cfg._log("stop=" + mbStart);
		// Only clears the flag; the loop exits at its next check, then releases the recorder and
		// reports onStop on the decoder thread.
		if (mbStart) {
			mbStart = false;
		}
	}
	
	public void doInit() 
	{
		mHdler.post(new Runnable() {
			@Override
			public void run() {
				_cfg.checkDecoder();
			}
		});
	}
	
	public boolean isAsr() {
		return mbAsr;
	}

    private void procAsr() {
        final boolean bAsr = isAsr();
		// Building the grammar file must succeed before setGram runs, and buildGramFile also calls
		// checkDecoder, which creates or refreshes the core and Cfg; either failure ends the
		// session with ms = -2.
		if (bAsr && !buildGramFile() || bAsr && !_cfg.setGram())
		{
			mbStart = false;
			if (null != mCB) {
				AsrResult res = new AsrResult();
				res.ms = -2;
				scoreMgr.getBestItem(res);
				mCB.onStop(res);
			}
			return;
		}
        // Reads back the rate held by the Cfg that checkDecoder prepared, so the recorder matches
        // the decoder; without recognition, 16000 Hz is used.
        int sr = bAsr ? (int) _cfg.cfg.getFloat("-samprate") : 16000;

		long nStart = System.currentTimeMillis();
		long nTimerInner = nStart + mTimerInner;
		// Example: start(10, 500) at time T ends at T + 10000, and onTimer first fires once the
		// time passes T + 500.
		long nEnd = nStart + mSec * 1000;
		_cfg._log("procAsr:sr=" + sr + ",timeout=" + nEnd);

		// A null recorder ends the session with ms = -1 before the decoder is started.
		AudioRecord record = AsrUtil.createRecord(sr);
        if (null == record) {
			mbStart = false;
			if (null != mCB) {
				AsrResult res = new AsrResult();
				res.ms = -1;
				if (bAsr) {
					scoreMgr.getBestItem(res);
					mCB.onStop(res);
				} else {
					mCB.onStop(res);
				}
			}
			return;
		}

        if (bAsr) {
			_cfg.start(null);
		}
		Volume vol = new Volume();
		AacRecord aacR = null;
		if (null != mAac)
		{
			aacR = new AacRecord(sr, mAac);
		}

		short[] aiFft = new short[AAC_SAMPLES];
        int silence = 0;
		int rd = 0;
		String lastRes = null;
        long totalReadData = 0;
        // energy of sample differences, accumulated across frames
        long sum = 0;

        boolean bVad = bAsr ? _cfg.core.inSpeech() : false;
		if (null != mCB) {
			mCB.onStart();
		}

		while (mbStart) {
			nStart = System.currentTimeMillis();
			if (nEnd <= nStart)
				break;
			if (mTimerInner > 0 && nStart > nTimerInner && null != mCB) {
				nTimerInner += mTimerInner;
				// nStart - nEnd + mSec * 1000 is the milliseconds elapsed since the session began:
				// at T + 3000 it gives (T + 3000) - (T + 10000) + 10000 = 3000.
				mCB.onTimer((int) (nStart - nEnd + mSec * 1000));
			}
			// Fills the frame from rd onward; a short read sleeps 10 ms and loops again, so later
			// steps only see full 1024-sample frames, about 64 ms each at 16000 Hz. A negative
			// read result ends the loop.
			int read = record.read(aiFft, rd, aiFft.length - rd);
			if (read < 0)
				break;
			rd += read;
			if (rd < aiFft.length) {
				try {
					Thread.sleep(10, 0);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
				continue;
			}

            // give up if the first second of audio stays silent
            if (silence < sr) {
				for (int i = 1; i < aiFft.length; ++i) {
					int tmp = (aiFft[i] - aiFft[i - 1]);
                    sum += tmp * tmp;
				}

				silence += aiFft.length;
                // silence counts the samples checked so far. Once the accumulated squared
                // differences exceed half that count, adding sr lifts silence to sr or more, and
                // the check stops for good. Otherwise, at 16000 Hz the 16th frame brings silence
                // to 16384, which is at least 16000, so it is set to -1 and the session ends; the
                // final hypothesis is then skipped and onStop reports ms = -1.
                if (sum > silence >> 1) {
					silence += sr;
				} else if (silence >= sr) {
					silence = -1;
					break;
				}
			}

			if (null != mCB && vol.proc(aiFft)) {
				mCB.onVolume(vol.db);
			}
			if (null != aacR)
				aacR.proc(aiFft);
			// rd is a full frame here, so this counts the samples passed on.
			totalReadData += rd;

			if (bAsr) {
				// Hypotheses are polled after every frame; onSpeech fires only when the VAD state
				// flips.
				_cfg.core.proc(aiFft, 0, rd, false, false);
				final boolean bVadTmp = _cfg.core.inSpeech();
				if (bVadTmp != bVad) {
					bVad = !bVad;
					if (null != mCB) {
						mCB.onSpeech(bVadTmp);
					}
                    _cfg._log("procAsr:vad=" + bVadTmp);
				}

				lastRes = onResult(lastRes, false);
			}
			rd = 0;
		}

		if (null != aacR)
			aacR.destroy();

		record.stop();
		record.release();
		// A silent abort, where silence is -1, skips the final hypothesis; otherwise the final
		// hypothesis is reported with bEnd true before the decoder stops.
		if (bAsr) {
            if (silence > -1) {
				onResult(lastRes, true);
			}
			_cfg.stop();
		}

		mbStart = false;
		if (null != mCB) {
			AsrResult res = new AsrResult();
            // Length in ms from the samples read: 32768 samples at 16000 Hz gives 1000 * 32768 /
            // 16000 = 2048.
            res.ms = (int) (silence < 0 ? -1 : 1000 * totalReadData / sr);
			if (bAsr) {
				scoreMgr.getBestItem(res);
				mCB.onStop(res);
			} else {
				mCB.onStop(res);
			}
		}
		_cfg._log("procAsr:end");
	}

    /**
     * Always forwards the text. For a final, non-null result it runs ScoreMgr.calc only when
     * orgDic is null, logs the trace, and sends score=... as a second final onResult.
     */
    private void onScore(String lastRes, boolean bEnd) {
		if (null != mCB) {
			mCB.onResult(lastRes, bEnd);
		}
		if (null != lastRes && bEnd) {
			if (null == _cfg.orgDic)
				scoreMgr.calc(lastRes);
			if (bEnd) {
				_cfg._log(scoreMgr.getTrace());
			}
			if (null != mCB) {
				mCB.onResult("score=" + scoreMgr.getSumScore(), bEnd);
			}
		}
	}

    /**
     * Reports a hypothesis only when it is non-empty and differs from lastRes, and passes bEnd
     * along with it. When finishing with no new text, the previous text is sent again as final.
     * Returns the text to compare against on the next call.
     */
    private String onResult(String lastRes, boolean bEnd) {
        String res = _cfg.core.hyp();
		if (null != res && res.length() > 0 && (null == lastRes || !res.equals(lastRes))) {
			lastRes = res;
            _cfg._log("procAsr:res=" + res);
			onScore(res, bEnd);
			bEnd = false;
		}
		if (bEnd) {
			onScore(lastRes, bEnd);
		}
		
		return lastRes;
	}
	
	private Runnable mAsr = new Runnable() {

		@Override
		public void run() {
			procAsr();
		}
	};
	/**
	 * The cleanup is queued behind any running or pending session, so native objects are freed on
	 * the decoder thread after procAsr returns, and the thread then quits. The handler and thread
	 * fields are cleared at once, so methods that post work, such as start and doInit, must not be
	 * called afterwards.
	 */
	public void destroy() {
		mbStart = false;
		
		final HandlerThread thd = mThd;
		mHdler.post(new Runnable() {
			@Override
			public void run() {
				if (_cfg.core != null) {
					_cfg.core.destroy();
					_cfg.core = null;
				}

				if (_cfg.cfg != null) {
					_cfg.cfg.destroy();
					_cfg.cfg = null;
				}
				thd.quit();
			}
		});
		mThd = null;
		mHdler = null;
	}

	private ScoreMgr.Item mSimple = null;
	private ArrayList<ScoreMgr.Item> mMulti = null;
	/**
	 * @param
	 * init target text
	 */
	public boolean initInfo(final String[] names, final String[] orgWords) 
	{
		// Sets the single target used when no options are queued, and drops any queued options so
		// that buildGramFile uses this target.
		if (null == mSimple) {
			mSimple = new ScoreMgr.Item(names, orgWords);
		} else {
			mSimple.nameTxts = names;
			mSimple.mOrgWords = orgWords;
		}
		if (null != mMulti) {
			mMulti.clear();
		}
		
		return true;
	}

	public int addOption(int id, final String[] names, final String[] orgWords, boolean exculde) {
		// When exculde is set, earlier options and the single target are cleared before this
		// option is added.
		if (exculde) {
			if (null != mMulti)
				mMulti.clear();
			if (null != mSimple)
				mSimple.clear();
		}
		if (null == mMulti) {
			mMulti = new ArrayList<ScoreMgr.Item>();
		}
		ScoreMgr.Item opt = new ScoreMgr.Item(names, orgWords);
		opt.id = id;
		mMulti.add(opt);
		
		return id;
	}

    public boolean buildGramFile() {
		boolean ret = false;
        // Fails when orgDic is set or the decoder cannot be prepared. Queued options take priority
        // over the single target, and whichever source is used is cleared afterwards. Word2Phone
        // wraps the core for ScoreMgr.initWords, and the resulting list is written to the gram
        // path.
        if (null != _cfg.orgDic || !_cfg.checkDecoder())
            return ret;

        ArrayList<String> arr = null;
		if (null != mMulti && mMulti.size() > 0) {
			arr = scoreMgr.initWords(mMulti, new Word2Phone(_cfg.core));
			mMulti.clear();
		} else {
            if (null == mSimple.nameTxts)
				return ret;
			arr = scoreMgr.initWords(mSimple, new Word2Phone(_cfg.core));
			mSimple.clear();
		}

		if (null != arr) {
			ret = IAsrFile.Gram.build(arr, _cfg.gram);
		}
		
		return ret;
	}
	/**
	 * Turns logging on or off for both the Asr _log calls and the ScoreMgr traces.
	 */
	public void enableTrace(boolean bLog) {
		_cfg.setTrace(bLog);
		scoreMgr.enableTrace(bLog);
	}
	
	public String getTrace() {
		return scoreMgr.getTrace();
	}

	public void stopAtErrWords(boolean bStop) {
		scoreMgr.mStopAtErrWord = bStop;
	}
}
