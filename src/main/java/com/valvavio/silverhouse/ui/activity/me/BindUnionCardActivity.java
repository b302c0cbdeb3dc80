/*
 * Collects bank card details, sends an SMS code to the card's reserved phone, and posts the card
 * binding after a confirmation dialog. Showing the dialog, sending the code and posting the
 * binding each run through a wrapper that guards against rapid repeat calls. The wrapper builds a
 * join point, looks up and caches the method's SingleClick annotation, and passes both to a static
 * around body. That body compares a key for the call with the last one recorded in the shared
 * ClickTracker, and only a non-repeat reaches the real body. Replies come back through
 * SendSmsCallback, ConfirmListener and BindCardCallback, which reach this activity through its
 * static helpers.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.BindUnionCardBinding;
import androidx.viewbinding.ViewBinding;

import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.aop.ClickTracker;
import com.valvavio.silverhouse.aop.SingleClick;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.user.SaveBankCardRequest;
import com.valvavio.silverhouse.ui.dialog.ConfirmDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

import java.lang.annotation.Annotation;

public class BindUnionCardActivity extends AppActivity<BindUnionCardBinding> {

    /**
     * Join point descriptors and cached SingleClick annotations, one pair per guarded method. The
     * static initializer sets the join points once. Each annotation is looked up lazily on the
     * first call.
     */
    private static JoinPoint.StaticPart openConfirmDialogPoint;
    private static Annotation openConfirmDialogAnnotation;

    private static JoinPoint.StaticPart sendSmsCodePoint;
    private static Annotation sendSmsCodeAnnotation;

    private static JoinPoint.StaticPart bindCardPoint;
    private static Annotation bindCardAnnotation;

    /**
     * Holds the most recently built confirmation dialog; it is replaced each time the form passes
     * validation.
     */
    private ConfirmDialog dialog;

    static {
        // Runs at class load, so the join point fields are set before any guarded method builds a
        // join point from them.
        initJoinPoints();
    }

    /**
     * Static entry points that let the initView click listener and ConfirmListener reach the
     * private guarded methods.
     */
    public static void openConfirmDialog(BindUnionCardActivity activity) {
        activity.showConfirmDialog();
    }

    public static void bindCard(BindUnionCardActivity activity) {
        activity.postBindBankCard();
    }

    /**
     * Both return the same binding. SendSmsCallback casts it to BindUnionCardBinding to start the
     * countdown and to fill the code field.
     */
    public static ViewBinding getBindingForCountDown(BindUnionCardActivity activity) {
        return activity.binding;
    }

    public static ViewBinding getBindingForCode(BindUnionCardActivity activity) {
        return activity.binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The confirm button goes through the dialog step, so the whole form is validated before
        // anything is sent.
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirmDialog(BindUnionCardActivity.this);
            }
        });
        // Clicks on count_down_view are handled by onClick below.
        setOnClickListener(R.id.count_down_view);
    }

    @Override
    public BindUnionCardBinding createBinding() {
        return BindUnionCardBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClick(View v) {
        // Only the phone field is checked before a code is requested; the other fields are
        // validated later, in the dialog step.
        if (v.getId() == R.id.count_down_view) {
            String phone = binding.cardPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入银行卡预留手机号码");
                return;
            }
            sendSmsCode(phone);
        }
    }

    /**
     * Builds one static join point per guarded method, recording its name, declaring type and
     * parameter list. Only sendSmsCode has a parameter, the String phone, and that value becomes
     * part of its repeat-click key.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BindUnionCardActivity.java", BindUnionCardActivity.class);
        openConfirmDialogPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showConfirmDialog", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "", "", "", "void"), 52);
        sendSmsCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendSmsCode", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "java.lang.String", "phone", "", "void"), 124);
        bindCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "postBindBankCard", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "", "", "", "void"), 146);
    }

    /**
     * Guarded entry for the bind request. It builds a join point for this call and takes the
     * ClickTracker singleton. On first use it reads the SingleClick annotation by reflection and
     * caches it in the static field, then hands off to the around body. Any throwable, checked or
     * not, propagates unchanged through rethrowUnchecked.
     */
    @SingleClick
    private void postBindBankCard() {
        try {
            JoinPoint joinPoint = Factory.makeJP(bindCardPoint, this, this);
            ClickTracker aspect = ClickTracker.getInstance();
            ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = bindCardAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("postBindBankCard").getAnnotation(SingleClick.class);
                bindCardAnnotation = annotation;
            }
            postBindBankCard_aroundBody5(this, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The real bind body. The SMS code goes to the request constructor and the card fields go to
     * setters. Holder and user name both come from the cached member info, so the owner typed on
     * the form is only validated and shown in the dialog.
     */
    private static final void postBindBankCard_aroundBody4(BindUnionCardActivity bindUnionCardActivity, JoinPoint joinPoint) {
        SaveBankCardRequest request = new SaveBankCardRequest(bindUnionCardActivity.binding.code.getText().toString());
        request.setAccountNumber(bindUnionCardActivity.binding.cardNumber.getText().toString());
        request.setAccountBank(bindUnionCardActivity.binding.cardName.getText().toString());
        request.setAccountAddress(bindUnionCardActivity.binding.cardAddress.getText().toString());
        request.setAccountMobile(bindUnionCardActivity.binding.cardPhone.getText().toString());
        request.setAccountHolder(UserUtil.getInstance().getUserInfo().getName());
        request.setUserName(UserUtil.getInstance().getUserInfo().getName());
        request.setUserId(UserUtil.getInstance().getUserId());
        EasyHttp.post(bindUnionCardActivity)
                .api(request)
                .request(new BindCardCallback(bindUnionCardActivity));
    }

    /**
     * Repeat-click guard. The key is the declaring class name, a dot, the method name and the
     * arguments in parentheses. For this method, which has no arguments, the key ends in
     * postBindBankCard(). A call is dropped and logged only when it comes within
     * singleClick.value() milliseconds of the tracker's last recorded call and has the same key.
     */
    private static final void postBindBankCard_aroundBody5(BindUnionCardActivity bindUnionCardActivity, JoinPoint joinPoint, ClickTracker instance, ProceedingJoinPoint proceedingPoint, SingleClick singleClick) {
        Signature signature = proceedingPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(arg);
        }
        String methodKey = stringBuilder.append(")").toString();
        // Example with an interval of 1000: the same key was recorded at t=4400. A call at t=5000
        // gives a gap of 600, which is under 1000, so it is ignored. A call at t=5400 gives a gap
        // of exactly 1000, which is not less than the interval, so it runs.
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore a repeated call of the same method within the click interval
        if (currentTimeMillis - ClickTracker.getLastClickTime(instance) < singleClick.value() && methodKey.equals(ClickTracker.getLastSignature(instance))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        // Only accepted calls update the tracker, so the interval is measured from the last call
        // that ran, not from an ignored one. The tracker is shared, so a different guarded method
        // called next has a different key and is not blocked.
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        postBindBankCard_aroundBody4(bindUnionCardActivity, proceedingPoint);
    }

    /**
     * Same guard wrapper as postBindBankCard, except that the join point also carries the phone
     * argument and the annotation is looked up by a String parameter type.
     */
    @SingleClick
    private void sendSmsCode(String phone) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sendSmsCodePoint, this, this, phone);
            ClickTracker aspect = ClickTracker.getInstance();
            ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = sendSmsCodeAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("sendSmsCode", String.class).getAnnotation(SingleClick.class);
                sendSmsCodeAnnotation = annotation;
            }
            sendSmsCode_aroundBody3(this, phone, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Posts the SMS request for this number with type 2. SendSmsCallback then starts the countdown
     * and may fill in the code.
     */
    private static final void sendSmsCode_aroundBody2(BindUnionCardActivity bindUnionCardActivity, String phone, JoinPoint joinPoint) {
        EasyHttp.post(bindUnionCardActivity)
                .api(SendSMSRequest.Builder.create().withMobile(phone).withType(2).build())
                .request(new SendSmsCallback(bindUnionCardActivity));
    }

    /**
     * The phone is part of the key. Asking again at once for a different number is therefore not a
     * repeat, but the same number within the interval is.
     */
    private static final void sendSmsCode_aroundBody3(BindUnionCardActivity bindUnionCardActivity, String phone, JoinPoint joinPoint, ClickTracker instance, ProceedingJoinPoint proceedingPoint, SingleClick singleClick) {
        Signature signature = proceedingPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(arg);
        }
        String methodKey = stringBuilder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore a repeated call of the same method within the click interval
        if (currentTimeMillis - ClickTracker.getLastClickTime(instance) < singleClick.value() && methodKey.equals(ClickTracker.getLastSignature(instance))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        sendSmsCode_aroundBody2(bindUnionCardActivity, phone, proceedingPoint);
    }

    /**
     * Same guard wrapper for the dialog step; its key has empty parentheses.
     */
    @SingleClick
    private void showConfirmDialog() {
        try {
            JoinPoint joinPoint = Factory.makeJP(openConfirmDialogPoint, this, this);
            ClickTracker aspect = ClickTracker.getInstance();
            ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = openConfirmDialogAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("showConfirmDialog").getAnnotation(SingleClick.class);
                openConfirmDialogAnnotation = annotation;
            }
            showConfirmDialog_aroundBody1(this, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Checks the fields in a fixed order and toasts a prompt for the first empty one, so each tap
     * shows at most one message. The dialog is built only when every field, including the SMS
     * code, is filled.
     */
    private static final void showConfirmDialog_aroundBody0(BindUnionCardActivity bindUnionCardActivity, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(bindUnionCardActivity.binding.cardNumber.getText())) {
            bindUnionCardActivity.toast("请输入银行账号");
        } else if (TextUtils.isEmpty(bindUnionCardActivity.binding.cardOwner.getText())) {
            bindUnionCardActivity.toast("请输入开户人姓名");
        } else if (TextUtils.isEmpty(bindUnionCardActivity.binding.cardName.getText())) {
            bindUnionCardActivity.toast("请输入开户银行名称");
        } else if (TextUtils.isEmpty(bindUnionCardActivity.binding.cardAddress.getText())) {
            bindUnionCardActivity.toast("请输入开户地址");
        } else if (TextUtils.isEmpty(bindUnionCardActivity.binding.cardPhone.getText())) {
            bindUnionCardActivity.toast("请输入预留手机号码");
        } else if (TextUtils.isEmpty(bindUnionCardActivity.binding.code.getText())) {
            bindUnionCardActivity.toast("请输入手机验证码");
        } else {
            // The dialog shows bank name, address, account number and owner. Its ConfirmListener
            // sends the bind request when the user confirms.
            bindUnionCardActivity.dialog = new ConfirmDialog.Builder(bindUnionCardActivity).setBankName(bindUnionCardActivity.binding.cardName.getText().toString()).setAddress(bindUnionCardActivity.binding.cardAddress.getText().toString()).setAccountNumber(bindUnionCardActivity.binding.cardNumber.getText().toString()).setOwner(bindUnionCardActivity.binding.cardOwner.getText().toString()).setListener(new ConfirmListener(bindUnionCardActivity)).build();
            bindUnionCardActivity.dialog.show();
        }
    }

    private static final void showConfirmDialog_aroundBody1(BindUnionCardActivity bindUnionCardActivity, JoinPoint joinPoint, ClickTracker instance, ProceedingJoinPoint proceedingPoint, SingleClick singleClick) {
        Signature signature = proceedingPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(arg);
        }
        String methodKey = stringBuilder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore a repeated call of the same method within the click interval
        if (currentTimeMillis - ClickTracker.getLastClickTime(instance) < singleClick.value() && methodKey.equals(ClickTracker.getLastSignature(instance))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        showConfirmDialog_aroundBody0(bindUnionCardActivity, proceedingPoint);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T means no checked exception has to be declared, and the original throwable
        // is thrown as is. The method always throws, so callers write throw rethrowUnchecked(...)
        // to end their catch block.
        throw (T) thrown;
    }
}
