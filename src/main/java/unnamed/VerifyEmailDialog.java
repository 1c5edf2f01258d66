/*
 * Dialog that, when its arguments carry both an id and a token, sends them through
 * RemoteApi.verifyEmail as soon as its view exists. While that request runs, the dialog cannot be
 * cancelled and its OK button is disabled; either answer enables both again. OK closes the dialog
 * and notifies a Listener taken from the parent fragment or the host context. Views are looked up
 * through a per-id cache that is emptied in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetix.uikit.controls.widgets.CustomButton;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyEmailDialog extends BaseDialog implements View.OnClickListener {
   private VerifyEmailDialog.Listener listener;
   /**
    * Arguments are read on first access only, and the value is then kept for this instance; a
    * missing bundle or key gives null.
    */
   private final Lazy idDelegate = LazyKt.lazy((Function0)(new VerifyEmailDialog.IdArgumentProvider()));
   private final Lazy tokenDelegate = LazyKt.lazy((Function0)(new VerifyEmailDialog.TokenArgumentProvider()));
   private HashMap viewCache;
   private static final String TAG;
   public static final VerifyEmailDialog.Companion companion;

   public static final String getDialogTag() {
      return TAG;
   }

   /**
    * A lookup before the view exists returns null and caches nothing; once looked up, the result,
    * including a null from findViewById, is cached per id until onDestroyView.
    */
   public View findCachedViewById(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(viewId));
      View result = cached;
      if(cached == null) {
         result = this.getView();
         if(result != null) {
            cached = result.findViewById(viewId);
            result = cached;
            this.viewCache.put(Integer.valueOf(viewId), cached);
         } else {
            result = null;
         }
      }

      return result;
   }

   protected int getLayoutViewId() {
      return R.layout.dialog_verify_email;
   }

   protected void onCreateViewBind(Context context) {
   }

   /** OK closes the dialog and tells the listener, if the host is one. */
   private void onOkClicked() {
      this.cancelDialog();
      if(this.listener != null) {
         this.listener.onVerifyEmailDialogClosed();
      }
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      // The parent fragment is preferred as listener, the hosting context is the fallback.
      Fragment parentFragment = this.getParentFragment();
      if(!(parentFragment instanceof VerifyEmailDialog.Listener)) {
         parentFragment = null;
      }

      Context contextListener = context;
      if(!(context instanceof VerifyEmailDialog.Listener)) {
         contextListener = null;
      }

      // If neither the parent fragment nor the context implements Listener, the listener stays
      // null.
      VerifyEmailDialog.Listener resolvedListener;
      if(parentFragment != null) {
         resolvedListener = (VerifyEmailDialog.Listener)parentFragment;
      } else {
         resolvedListener = (VerifyEmailDialog.Listener)contextListener;
      }

      this.listener = resolvedListener;
   }

   public void onDetach() {
      super.onDetach();
      this.listener = (VerifyEmailDialog.Listener)null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((CustomButton)this.findCachedViewById(R.id.buttonOk)).setOnClickListener((View.OnClickListener)this);
      String id = (String)this.idDelegate.getValue();
      String token = (String)this.tokenDelegate.getValue();
      // Without both arguments no request is sent and the OK button stays enabled.
      if(id != null && token != null) {
         this.setCancelable(false);
         CustomButton buttonOk = (CustomButton)this.findCachedViewById(R.id.buttonOk);
         buttonOk.setEnabled(false);
         // The handlers fetch the button through the cache again and null-check it, because the
         // view may be destroyed before the answer arrives, and the emptied cache then returns
         // null.
         RemoteApi.verifyEmail(view.getContext(), id, token, "verify_email_tag", (Callback2)(new Callback2() {
            public void onSuccess(Object result) {
               CustomButton button = (CustomButton)VerifyEmailDialog.this.findCachedViewById(R.id.buttonOk);
               if(button != null) {
                  button.setEnabled(true);
               }
               VerifyEmailDialog.this.setCancelable(true);
               Context context = VerifyEmailDialog.this.getContext();
               if(context != null) {
                  // The verified-screen analytics event is logged only on success, and only while
                  // the dialog still has a context.
                  AnalyticsTracker.logScreen(context, "registration.owner.mail.verified");
               }

            }

            public void onFailure(Throwable error) {
               CustomButton button = (CustomButton)VerifyEmailDialog.this.findCachedViewById(R.id.buttonOk);
               if(button != null) {
                  button.setEnabled(true);
               }
               VerifyEmailDialog.this.setCancelable(true);
            }
         }));
      }

   }

   public void onClick(View v) {
      Integer viewId;
      if(v != null) {
         viewId = Integer.valueOf(v.getId());
      } else {
         viewId = null;
      }

      if(viewId != null) {
         // Clicks on any other view are ignored.
         if(viewId.intValue() == R.id.buttonOk) {
            this.onOkClicked();
         }

      }
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache keeps a recreated view from being given views of the destroyed one.
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   static {
      companion = new VerifyEmailDialog.Companion();
      String simpleName = VerifyEmailDialog.class.getSimpleName();
      // TAG is the class's simple name, returned by getDialogTag.
      TAG = simpleName;
   }

   public static final class Companion {
      private Companion() {
      }
   }

   final class IdArgumentProvider extends Lambda implements Function0 {
      public final Object invoke() {
         Bundle arguments = VerifyEmailDialog.this.getArguments();
         Object value;
         if(arguments != null) {
            value = arguments.getString("arg_id");
         } else {
            value = null;
         }

         return value;
      }

      IdArgumentProvider() {
         super(0);
      }
   }

   final class TokenArgumentProvider extends Lambda implements Function0 {
      public final Object invoke() {
         Bundle arguments = VerifyEmailDialog.this.getArguments();
         Object value;
         if(arguments != null) {
            value = arguments.getString("arg_token");
         } else {
            value = null;
         }

         return value;
      }

      TokenArgumentProvider() {
         super(0);
      }
   }

   public interface Listener {
      void onVerifyEmailDialogClosed();
   }
}
