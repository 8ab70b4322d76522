/*
 * Binds the activity_config_strategy layout, whose root is a ScrollView, to eighteen typed child
 * views: fifteen EditText fields, one Button and two MySwitchButton instances. The inflate
 * overloads create the hierarchy and pass its root to bind. bind resolves the children one id at a
 * time in declaration order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. Callers reach the views only through
 * these final fields and getRoot.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConfigStrategyBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Field names do not always match their view ids. This one is bound to
     * R.id.downloadPacketLossWarninGrate, and the other download and upload fields are bound to
     * ids with the downloadPacket or uploadPacket prefix.
     */
    @NonNull
    public final EditText downloadLossWarningRate;

    @NonNull
    public final EditText downloadLossWarningTimes;

    @NonNull
    public final EditText downloadNoconnectTimes;

    @NonNull
    public final EditText downloadNoconnectValue;

    /**
     * Bound to R.id.getDerviceCount; derviceTime below is bound to R.id.getDerviceTime.
     */
    @NonNull
    public final EditText derviceCount;

    @NonNull
    public final EditText derviceTime;

    @NonNull
    public final EditText micUpLoss;

    @NonNull
    public final EditText p2sDelay;

    @NonNull
    public final EditText p2sDelayWarningTimes;

    /**
     * The one Button in the layout, bound to R.id.save_strategy.
     */
    @NonNull
    public final Button saveStrategy;

    /**
     * sbItem and sbSdkItem are cast to MySwitchButton, so the views with ids sb_item and
     * sb_sdk_item must be instances of that class. Otherwise bind throws ClassCastException
     * instead of returning.
     */
    @NonNull
    public final MySwitchButton sbItem;

    @NonNull
    public final MySwitchButton sbSdkItem;

    /**
     * Bound to R.id.speaker_audio_delay. speakerDownLoss below uses R.id.speaker_down_loss, and
     * micUpLoss uses R.id.mic_up_loss.
     */
    @NonNull
    public final EditText speakerAudioDelay;

    @NonNull
    public final EditText speakerDownLoss;

    /**
     * Bound to R.id.uploadPacketLossWarninGrate, mirroring the download field above.
     */
    @NonNull
    public final EditText uploadLossWarningRate;

    @NonNull
    public final EditText uploadLossWarningTimes;

    @NonNull
    public final EditText uploadNoconnectTimes;

    @NonNull
    public final EditText uploadNoconnectValue;

    /**
     * Private; only bind calls it, passing the eighteen children after the root in the same order
     * as the fields.
     */
    private ActivityConfigStrategyBinding(@NonNull ScrollView rootView, @NonNull EditText downloadLossWarningRate,
            @NonNull EditText downloadLossWarningTimes, @NonNull EditText downloadNoconnectTimes,
            @NonNull EditText downloadNoconnectValue, @NonNull EditText derviceCount, @NonNull EditText derviceTime,
            @NonNull EditText micUpLoss, @NonNull EditText p2sDelay, @NonNull EditText p2sDelayWarningTimes,
            @NonNull Button saveStrategy, @NonNull MySwitchButton sbItem, @NonNull MySwitchButton sbSdkItem,
            @NonNull EditText speakerAudioDelay, @NonNull EditText speakerDownLoss,
            @NonNull EditText uploadLossWarningRate, @NonNull EditText uploadLossWarningTimes,
            @NonNull EditText uploadNoconnectTimes, @NonNull EditText uploadNoconnectValue) {
        this.rootView = rootView;

        this.downloadLossWarningRate = downloadLossWarningRate;

        this.downloadLossWarningTimes = downloadLossWarningTimes;

        this.downloadNoconnectTimes = downloadNoconnectTimes;

        this.downloadNoconnectValue = downloadNoconnectValue;

        this.derviceCount = derviceCount;

        this.derviceTime = derviceTime;

        this.micUpLoss = micUpLoss;

        this.p2sDelay = p2sDelay;

        this.p2sDelayWarningTimes = p2sDelayWarningTimes;

        this.saveStrategy = saveStrategy;

        this.sbItem = sbItem;

        this.sbSdkItem = sbSdkItem;

        this.speakerAudioDelay = speakerAudioDelay;

        this.speakerDownLoss = speakerDownLoss;

        this.uploadLossWarningRate = uploadLossWarningRate;

        this.uploadLossWarningTimes = uploadLossWarningTimes;

        this.uploadNoconnectTimes = uploadNoconnectTimes;

        this.uploadNoconnectValue = uploadNoconnectValue;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView instance bind received, typed as ScrollView so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static ActivityConfigStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: nothing is attached and no LayoutParams are derived
        // from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfigStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes attachToParent false, so the returned View is the ScrollView
        // root that bind casts. A non-null parent still provides LayoutParams. A true flag then
        // triggers addView explicitly, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_config_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigStrategyBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so at any break it holds the id of the view that was
        // just found missing.
        int id;
        // The labeled block replaces a chain of early throws. Each null result breaks out to the
        // shared error path below, and only the innermost branch returns.
        missingId: {
            // Lookups run in this fixed order. If the layout is missing both p2sDelay and sb_item,
            // the p2sDelay lookup fails first and its id stays in id. sb_item is never checked, so
            // only p2sDelay is reported.
            id = R.id.downloadPacketLossWarninGrate;
            // findChildViewById returns null when no descendant of rootView carries the id, and
            // that null result sends control to the break.
            EditText downloadLossWarningRate = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (downloadLossWarningRate != null) {
                id = R.id.downloadPacketLossWarningTimes;
                EditText downloadLossWarningTimes = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (downloadLossWarningTimes != null) {
                    id = R.id.downloadPacketNoconnectTimes;
                    EditText downloadNoconnectTimes = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (downloadNoconnectTimes != null) {
                        id = R.id.downloadPacketNoconnectValue;
                        EditText downloadNoconnectValue = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (downloadNoconnectValue != null) {
                            id = R.id.getDerviceCount;
                            EditText derviceCount = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (derviceCount != null) {
                                id = R.id.getDerviceTime;
                                EditText derviceTime = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (derviceTime != null) {
                                    id = R.id.mic_up_loss;
                                    EditText micUpLoss = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (micUpLoss != null) {
                                        id = R.id.p2sDelay;
                                        EditText p2sDelay = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (p2sDelay != null) {
                                            id = R.id.p2sDelayWarningTimes;
                                            EditText p2sDelayWarningTimes = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (p2sDelayWarningTimes != null) {
                                                id = R.id.save_strategy;
                                                Button saveStrategy = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (saveStrategy != null) {
                                                    id = R.id.sb_item;
                                                    // The MySwitchButton cast runs immediately after the
                                                    // lookup, before the null check. A view of the wrong
                                                    // type fails here, whereas a missing view falls
                                                    // through to the break.
                                                    MySwitchButton sbItem = (MySwitchButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (sbItem != null) {
                                                        id = R.id.sb_sdk_item;
                                                        MySwitchButton sbSdkItem = (MySwitchButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (sbSdkItem != null) {
                                                            id = R.id.speaker_audio_delay;
                                                            EditText speakerAudioDelay = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (speakerAudioDelay != null) {
                                                                id = R.id.speaker_down_loss;
                                                                EditText speakerDownLoss = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (speakerDownLoss != null) {
                                                                    id = R.id.uploadPacketLossWarninGrate;
                                                                    EditText uploadLossWarningRate = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (uploadLossWarningRate != null) {
                                                                        id = R.id.uploadPacketLossWarningTimes;
                                                                        EditText uploadLossWarningTimes = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                        if (uploadLossWarningTimes != null) {
                                                                            id = R.id.uploadPacketNoconnectTimes;
                                                                            EditText uploadNoconnectTimes = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                            if (uploadNoconnectTimes != null) {
                                                                                id = R.id.uploadPacketNoconnectValue;
                                                                                EditText uploadNoconnectValue = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                if (uploadNoconnectValue != null) {
                                                                                    // Reached only after all eighteen lookups returned
                                                                                    // non-null, which is what lets every public field be
                                                                                    // @NonNull. The ScrollView cast of rootView also
                                                                                    // happens here.
                                                                                    return new ActivityConfigStrategyBinding((ScrollView) rootView, downloadLossWarningRate, downloadLossWarningTimes, downloadNoconnectTimes, downloadNoconnectValue, derviceCount, derviceTime, micUpLoss, p2sDelay, p2sDelayWarningTimes, saveStrategy, sbItem, sbSdkItem, speakerAudioDelay, speakerDownLoss, uploadLossWarningRate, uploadLossWarningTimes, uploadNoconnectTimes, uploadNoconnectValue);
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the failing numeric id into its full resource name; for example, a missing
        // mic_up_loss view yields a message ending in id/mic_up_loss.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is an unchecked NullPointerException, so callers are not forced to handle
        // it and a layout mismatch surfaces when bind is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
