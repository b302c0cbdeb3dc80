package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.BindUnionCardBinding;
import core.shared.app.ui.dialog.ConfirmDialog;

import c.m.d.b_2;
import core.shared.app.aop.ClickTracker;
import com.valvavio.silverhouse.aop.SingleClick;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.user.SaveBankCardRequest;

import i.a.b.f_2;

import java.lang.annotation.Annotation;

public class BindUnionCardActivity extends AppActivity<BindUnionCardBinding> {

    private static i.a.b.c_2.b_2 openConfirmDialogPoint;
    private static Annotation openConfirmDialogAnnotation;

    private static i.a.b.c_2.b_2 sendSmsCodePoint;
    private static Annotation sendSmsCodeAnnotation;

    private static i.a.b.c_2.b_2 bindCardPoint;
    private static Annotation bindCardAnnotation;

    private ConfirmDialog dialog;

    static {
        initJoinPoints();
    }

    public static void openConfirmDialog(BindUnionCardActivity activity) {
        activity.s2();
    }

    public static void bindCard(BindUnionCardActivity activity) {
        activity.m2();
    }

    public static b.c0.c_2 getBindingForCountDown(BindUnionCardActivity activity) {
        return activity.binding;
    }

    public static b.c0.c_2 getBindingForCode(BindUnionCardActivity activity) {
        return activity.binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirmDialog(BindUnionCardActivity.this);
            }
        });
        addClickListeners(R.id.count_down_view);
    }

    @Override
    public BindUnionCardBinding createBinding() {
        return BindUnionCardBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.count_down_view) {
            String te = binding.cardPhone.getText().toString();
            if (TextUtils.isEmpty(te)) {
                toast("请输入银行卡预留手机号码");
                return;
            }
            p2(te);
        }
    }

    private static void initJoinPoints() {
        i.a.c.c.e_2 factory = new i.a.c.c.e_2("BindUnionCardActivity.java", BindUnionCardActivity.class);
        openConfirmDialogPoint = factory.V("method-execution", factory.S("2", "showConfirmDialog", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "", "", "", "void"), 52);
        sendSmsCodePoint = factory.V("method-execution", factory.S("2", "sendSmsCode", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "java.lang.String", "phone", "", "void"), 124);
        bindCardPoint = factory.V("method-execution", factory.S("2", "postBindBankCard", "com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity", "", "", "", "void"), 146);
    }

    @SingleClick
    private void m2() {
        try {
            i.a.b.c_2 joinPoint = i.a.c.c.e_2.E(bindCardPoint, this, this);
            ClickTracker aspect = ClickTracker.getInstance();
            f_2 proceedingPoint = (f_2) joinPoint;
            Annotation annotation = bindCardAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("m2").getAnnotation(SingleClick.class);
                bindCardAnnotation = annotation;
            }
            postBindBankCard_aroundBody5(this, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static final void postBindBankCard_aroundBody4(BindUnionCardActivity bindUnionCardActivity, i.a.b.c_2 joinPoint) {
        SaveBankCardRequest s = new SaveBankCardRequest(bindUnionCardActivity.binding.code.getText().toString());
        s.setAccountNumber(bindUnionCardActivity.binding.cardNumber.getText().toString());
        s.setAccountBank(bindUnionCardActivity.binding.cardName.getText().toString());
        s.setAccountAddress(bindUnionCardActivity.binding.cardAddress.getText().toString());
        s.setAccountMobile(bindUnionCardActivity.binding.cardPhone.getText().toString());
        s.setAccountHolder(UserUtil.getUserManager().getName());
        s.setUserName(UserUtil.getUserManager().getName());
        s.setUserId(UserUtil.getUserManager().getId());
        b_2.j(bindUnionCardActivity)
                .a(s)
                .s(new BindCardCallback(bindUnionCardActivity));
    }

    private static final void postBindBankCard_aroundBody5(BindUnionCardActivity bindUnionCardActivity, i.a.b.c_2 joinPoint, ClickTracker instance, f_2 proceedingPoint, SingleClick singleClick) {
        i.a.b.g_2 signature = (i.a.b.k.g_2) proceedingPoint.h();
        String className = signature.a().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.a();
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
            j.a.b_2.q("SingleClick");
            j.a.b_2.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        postBindBankCard_aroundBody4(bindUnionCardActivity, proceedingPoint);
    }

    @SingleClick
    private void p2(String phone) {
        try {
            i.a.b.c_2 joinPoint = i.a.c.c.e_2.F(sendSmsCodePoint, this, this, phone);
            ClickTracker aspect = ClickTracker.getInstance();
            f_2 proceedingPoint = (f_2) joinPoint;
            Annotation annotation = sendSmsCodeAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("p2", String.class).getAnnotation(SingleClick.class);
                sendSmsCodeAnnotation = annotation;
            }
            sendSmsCode_aroundBody3(this, phone, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static final void sendSmsCode_aroundBody2(BindUnionCardActivity bindUnionCardActivity, String phone, i.a.b.c_2 joinPoint) {
        b_2.j(bindUnionCardActivity)
                .a(SendSMSRequest.Builder.create().withMobile(phone).withType(2).build())
                .s(new SendSmsCallback(bindUnionCardActivity));
    }

    private static final void sendSmsCode_aroundBody3(BindUnionCardActivity bindUnionCardActivity, String phone, i.a.b.c_2 joinPoint, ClickTracker instance, f_2 proceedingPoint, SingleClick singleClick) {
        i.a.b.g_2 signature = (i.a.b.k.g_2) proceedingPoint.h();
        String className = signature.a().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.a();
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
            j.a.b_2.q("SingleClick");
            j.a.b_2.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        sendSmsCode_aroundBody2(bindUnionCardActivity, phone, proceedingPoint);
    }

    @SingleClick
    private void s2() {
        try {
            i.a.b.c_2 joinPoint = i.a.c.c.e_2.E(openConfirmDialogPoint, this, this);
            ClickTracker aspect = ClickTracker.getInstance();
            f_2 proceedingPoint = (f_2) joinPoint;
            Annotation annotation = openConfirmDialogAnnotation;
            if (annotation == null) {
                annotation = BindUnionCardActivity.class.getDeclaredMethod("s2").getAnnotation(SingleClick.class);
                openConfirmDialogAnnotation = annotation;
            }
            showConfirmDialog_aroundBody1(this, joinPoint, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static final void showConfirmDialog_aroundBody0(BindUnionCardActivity bindUnionCardActivity, i.a.b.c_2 joinPoint) {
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
            bindUnionCardActivity.dialog = new ConfirmDialog.Builder(bindUnionCardActivity).setBankName(bindUnionCardActivity.binding.cardName.getText().toString()).setAddress(bindUnionCardActivity.binding.cardAddress.getText().toString()).setAccountNumber(bindUnionCardActivity.binding.cardNumber.getText().toString()).setOwner(bindUnionCardActivity.binding.cardOwner.getText().toString()).setListener(new ConfirmListener(bindUnionCardActivity)).build();
            bindUnionCardActivity.dialog.show();
        }
    }

    private static final void showConfirmDialog_aroundBody1(BindUnionCardActivity bindUnionCardActivity, i.a.b.c_2 joinPoint, ClickTracker instance, f_2 proceedingPoint, SingleClick singleClick) {
        i.a.b.g_2 signature = (i.a.b.k.g_2) proceedingPoint.h();
        String className = signature.a().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingPoint.a();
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
            j.a.b_2.q("SingleClick");
            j.a.b_2.i("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickTracker.setLastClickTime(instance, currentTimeMillis);
        ClickTracker.setLastSignature(instance, methodKey);
        showConfirmDialog_aroundBody0(bindUnionCardActivity, proceedingPoint);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
