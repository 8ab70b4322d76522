package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds all of the {@link View}s inside {@code user_address_activity.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class UserAddressActivityBinding implements ViewBinding {
    /**
     * The root is a ScrollView, so this layout's content scrolls as a whole.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etUsername;

    /**
     * The parameters carry the layout-id style names, while the public fields use shorter names.
     * bind passes them in the same order as the fields.
     */
    private UserAddressActivityBinding(
            @NonNull ScrollView rootView,
            @NonNull Button mBtnSave,
            @NonNull EditText mEtUserAddrAddress,
            @NonNull EditText mEtUserAddrPhone,
            @NonNull EditText mEtUserAddrUsername) {
        this.root = rootView;
        this.btnSave = mBtnSave;
        this.etAddress = mEtUserAddrAddress;
        this.etPhone = mEtUserAddrPhone;
        this.etUsername = mEtUserAddrUsername;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link UserAddressActivityBinding} by inflating
     * {@code user_address_activity.xml} xml.
     */
    @NonNull
    public static UserAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link UserAddressActivityBinding} by inflating {@code user_address_activity.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static UserAddressActivityBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching and then added explicitly, so bind always
        // receives the layout root rather than the parent.
        final View root = inflater.inflate(R.layout.user_address_activity, parent, false);
        // Attaching requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code UserAddressActivityBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static UserAddressActivityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id unchanged, so the exception names the first of these
        // four ids that is missing.
        missingId:
        {
            id = R.id.mBtn_save;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The ids carry an mEt_user_addr_ prefix that the fields drop; a renamed id must be
            // updated here.
            id = R.id.mEt_user_addr_address;
            EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.mEt_user_addr_phone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.mEt_user_addr_username;
            EditText etUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a ScrollView.
            return new UserAddressActivityBinding((ScrollView) rootView, btnSave, etAddress, etPhone, etUsername);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
