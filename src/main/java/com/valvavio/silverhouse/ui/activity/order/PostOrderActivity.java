/*
 * Collects an order's title, store, owner, payment time, consumer name, payment and consumption
 * amounts and inventory photos, then posts them as a new order, or as an edit when a JSON record
 * arrives under "content". initView wires the listeners and fills the fields for editing, and
 * initData loads the store and owner lists that the two pickers show. On submit, the fields are
 * checked first. Then each local photo is compressed and uploaded, while paths containing "http"
 * are kept as they are. A shared count of URLs plus failures decides when submitOrder runs. On
 * success the screen closes and an EventBus refresh event is posted.
 */
package com.valvavio.silverhouse.ui.activity.order;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.PostOrderBinding;
import com.valvavio.silverhouse.component.glide.GlideApp;
import app.model2.MemberInfo2;
import app.model2.StoreInfo;
import app.core.base.ui.dialog.DateTimeDialog;
import app.ui.dialog.WaitDialog;
import app.ui.picker.PickerCallback;
import app.ui.picker.PickerDialog;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.dorlevan.photolayout.TakePhotoLayout2;
import com.nanchen.compresshelper.CompressHelper;
import photo.grid.PhotoLoader;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.http.api.StoreListRequest;
import com.valvavio.silverhouse.http.api.order.OrderUserRequest;
import com.valvavio.silverhouse.http.api.order.PostOrderRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.http.task.UploadImageTask;
import com.valvavio.silverhouse.ui.activity.tools.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.ui.widget.util.DecimalInputFilter;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * 上传或编辑订单页
 */
public class PostOrderActivity extends AppActivity<PostOrderBinding> {

    /**
     * A new dialog is built for each submit, and the submit request's onEnd closes it.
     */
    private BaseDialog loadingDialog;
    /**
     * Holds the image URLs for the current submit in the order they arrive, and submitOrder joins
     * them with commas.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Counts the photos in the current submit that produced no URL. Together with imageUrls, it
     * tells when every photo has been handled.
     */
    private int failedUploadCount = 0;
    /**
     * This field is non-null only when editing. Its id turns the request into an edit, and its
     * store, employee and user ids fill in anything not picked again.
     */
    private OrderCenterModel.RecordsModel orderRecord;
    private List<MemberInfo2> orderUsers = new ArrayList<>();
    private List<StoreInfo> stores = new ArrayList<>();
    /**
     * This stays null until a store is picked in the dialog. If it is still null, submitOrder
     * falls back to orderRecord's store id.
     */
    private StoreInfo selectedStore;
    /**
     * This stays null until an owner is picked in the dialog. If it is still null, submitOrder
     * falls back to orderRecord's employee id.
     */
    private MemberInfo2 selectedOwner;
    private String payTime;
    /**
     * Holds the payment amount minus the consumption amount, and both text watchers update it.
     * Submission is refused while it is negative. For example, paying 100 and consuming 120 gives
     * -20, which blocks the post.
     */
    private double priceDiff;

    @Override
    public PostOrderBinding createBinding() {
        return PostOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // onClick has no case for stv_post, so posting runs through the listener set on that
        // button below.
        setOnClickListener(R.id.ll_choose_store, R.id.ll_order_owner, R.id.ll_pay_time, R.id.stv_post);
        DecimalInputFilter filter = new DecimalInputFilter();
        // Limits the payment field to two decimal places. setFilters replaces the field's existing
        // filter array, and the consumption field gets no such filter.
        filter.setDecimalLength(2);
        binding.etPayAmount.setFilters(new InputFilter[]{filter});


        binding.stvPost.setOnClickListener(v -> {
            postOrders();
        });

        // 图片选择
        binding.tplPhoto.setAddedListener(new PhotoLoader() {
            @Override
            public void loadPhoto(int position, ImageView imageView, String url) {
                GlideApp.with(PostOrderActivity.this).load(url).into(imageView);
            }

            @Override
            public void loadSinglePhoto(ImageView imageView, String url) {
                GlideApp.with(PostOrderActivity.this).load(url).into(imageView);
            }
        });

        binding.tplPhoto.setAddClickListener(new TakePhotoLayout2.OnAddClickListener() {
            @Override
            public void onAddClick(int position, int maxSelect, List<String> dataList) {
                // The paths chosen in the selector are appended to the photo layout. They are read
                // back from getPhotoPaths at submit time.
                ImageSelectActivity.start(PostOrderActivity.this, 5, new ImageSelectActivity.ImageSelectListener() {
                    @Override
                    public void onSelected(List<String> path) {
                        binding.tplPhoto.addPhotoList(path);
                    }
                });
            }
        });

        binding.etPayAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The "0" prefix lets text like ".5" parse as 0.5, and it leaves whole numbers
                // unchanged ("12.34" becomes "012.34", which is 12.34). Empty text is treated as
                // 0.
                double payAmount = !TextUtils.isEmpty(s) ? Double.parseDouble("0" + s.toString()) : 0;
                double consumeAmount = !TextUtils.isEmpty(binding.etConsumeAmount.getText()) ? Double.parseDouble("0" + binding.etConsumeAmount.getText().toString()) : 0.0;
                // For example, a payment of 50.5 and a consumption of 20 store 30.5 and display
                // "30.50".
                priceDiff = payAmount - consumeAmount;
                binding.tvInventoryMoney.setText(NumberUtils.format(priceDiff, 2));
            }
        });

        // 监听消费金额改变
        binding.etConsumeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the payment watcher, so the difference stays current whichever
                // field is edited.
                double consumeAmount = !TextUtils.isEmpty(s) ? Double.parseDouble("0" + s.toString()) : 0;
                double payAmount = !TextUtils.isEmpty(binding.etPayAmount.getText()) ? Double.parseDouble("0" + binding.etPayAmount.getText().toString()) : 0.0;
                priceDiff = payAmount - consumeAmount;
                binding.tvInventoryMoney.setText(NumberUtils.format(priceDiff, 2));
            }
        });

        // 监听本消费焦点
        binding.etConsumeAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(binding.etConsumeAmount.getText().toString())) {
                    // When the field loses focus, its text is rewritten to two decimals, such as
                    // "3.5" becoming "3.50". setText fires afterTextChanged again, which
                    // recomputes priceDiff.
                    if (!hasFocus) {
                        String amount = NumberUtils.format(Double.parseDouble("0" + binding.etConsumeAmount.getText()
                                .toString()), 2);
                        binding.etConsumeAmount.setText(String.format(amount));
                    }
                }
            }
        });

        // 监听支付金额焦点改变
        binding.etPayAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(binding.etPayAmount.getText().toString())) {
                    if (!hasFocus) {
                        // Unlike the consumption field, a parse failure here is caught, and the
                        // text is left as typed.
                        try {
                            String amount = NumberUtils.format(Double.parseDouble("0" + binding.etPayAmount.getText().toString()), 2);
                            binding.etPayAmount.setText(String.format(amount));
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                }
            }
        });


        // Edit mode. Setting the two amount fields fires their watchers, which set priceDiff. The
        // line after them then replaces the difference text with "¥ " and the stored balance.
        if (!TextUtils.isEmpty(getString("content"))) {
            orderRecord = GsonUtils.fromJson(getString("content"), OrderCenterModel.RecordsModel.class);
            if (orderRecord != null) {
                binding.etTitle.setText(orderRecord.getTitle());
                binding.etStore.setText(orderRecord.getStoreName());
                binding.etOrderOwner.setText(orderRecord.getEmployeeName());
                // The display pattern matches the one submitOrder uses to parse the time back into
                // milliseconds.
                binding.etPayTime.setText(TimeUtils.millis2String(orderRecord.getPaymentTime(), "yyyy-MM-dd HH:mm"));
                binding.etConsumerName.setText(orderRecord.getConsumerName());
                binding.etPayAmount.setText(NumberUtils.format(orderRecord.getPaymentAmount(), 2));
                binding.etConsumeAmount.setText(NumberUtils.format(orderRecord.getConsumptionAmount(), 2));
                binding.tvInventoryMoney.setText(String.format("¥ %s", NumberUtils.format(orderRecord.getInventoryBalance(), 2)));
                // The stored URLs are comma-joined, which matches the join in submitOrder. Since
                // they contain "http", a later submit reuses them without uploading.
                String[] uploadImages = orderRecord.getInventoryUrl().split(",");
                binding.tplPhoto.addPhotos(uploadImages);
            }
        }
    }

    /**
     * Checks run in a fixed order: photos, title, store, owner, pay time, consumer name, then the
     * amount difference. The first one that fails shows a toast and stops. Uploading begins only
     * after all of them pass.
     */
    @SingleClick
    private void postOrders() {
        if (binding.tplPhoto.getPhotoPaths() != null && binding.tplPhoto.getPhotoPaths().size() > 0) {
            if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
                toast("请输入订单名称");
                return;
            }

            if (TextUtils.isEmpty(binding.etStore.getText().toString())) {
                toast("请选择服务门店");
                return;
            }

            if (TextUtils.isEmpty(binding.etOrderOwner.getText().toString())) {
                toast("请选择订单归属");
                return;
            }

            if (TextUtils.isEmpty(binding.etPayTime.getText().toString())) {
                toast("请选择支付时间");
                return;
            }

            if (TextUtils.isEmpty(binding.etConsumerName.getText().toString())) {
                toast("请输入消费者姓名");
                return;
            }

            if (priceDiff < 0) {
                toast("消费金额不能大于支付金额");
                return;
            }

            // The dialog is dismissed only in the submit request's onEnd, so it stays up through
            // all image uploads. Each submit counts its images afresh.
            loadingDialog = new WaitDialog.WaitDialogBuilder(this)
                    .setMessage("正在上传中")
                    .create();
            loadingDialog.show();
            imageUrls.clear();
            failedUploadCount = 0;

            // 图片上传
            for (String path : binding.tplPhoto.getPhotoPaths()) {
                // A path containing "http" counts as already uploaded and goes straight into
                // imageUrls. If it is the last photo to be accounted for, the order is submitted
                // here.
                if (path.contains("http") || path.contains("https")) {
                    imageUrls.add(path);
                    // Each image ends in exactly one of imageUrls or failedUploadCount, so submitOrder
                    // runs once, when the sum reaches the number of photos. Example: three photos,
                    // one URL and two uploads, submit after the second upload callback.
                    if (imageUrls.size() + failedUploadCount == binding.tplPhoto.getPhotoPaths().size()) {
                        submitOrder();
                    }
                } else {
                    // Compression runs on the calling thread before each upload starts.
                    File compressedImage = CompressHelper.getDefault(this).compressToFile(new File(path));
                    // If compression returns null, no task starts and the image counts as a failed
                    // upload.
                    if (compressedImage != null) {
                        new UploadImageTask(PostOrderActivity.this, compressedImage, new UploadImageTask.onUploadImageListener() {
                            @Override
                            public void onFailure(File upload, Exception e) {
                                failedUploadCount++;
                                if (imageUrls.size() + failedUploadCount == binding.tplPhoto.getPhotoPaths().size()) {
                                    submitOrder();
                                }
                            }

                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                // A reply whose code is not 200 adds no URL and counts as a failed
                                // upload, like onFailure.
                                if (jsonObject.get("code").getAsInt() == 200) {
                                    // The uploaded image's URL is read from the reply's "data"
                                    // field.
                                    imageUrls.add(jsonObject.get("data").getAsString());
                                } else {
                                    failedUploadCount++;
                                }
                                if (imageUrls.size() + failedUploadCount == binding.tplPhoto.getPhotoPaths().size()) {
                                    submitOrder();
                                }
                            }
                        }).start();
                    } else {
                        failedUploadCount++;
                        if (imageUrls.size() + failedUploadCount == binding.tplPhoto.getPhotoPaths().size()) {
                            submitOrder();
                        }
                    }
                }
            }
        } else {
            toast("请上传清单图片");
        }
    }

    /**
     * Builds the request from the current field values and the collected imageUrls. It must run
     * only after every photo has been accounted for, because it reads imageUrls once.
     */
    private void submitOrder() {
        PostOrderRequest postOrderRequest = new PostOrderRequest();
        if (orderRecord != null) {
            postOrderRequest.setId(orderRecord.getId());
        }
        postOrderRequest.setTitle(binding.etTitle.getText().toString());
        // When editing without a new pick, the original order's store and employee ids are kept.
        // Their prefilled text is what let validation pass.
        postOrderRequest.setStoreId(selectedStore != null ? selectedStore.getId() : orderRecord.getStoreId());
        postOrderRequest.setEmployeeId(selectedOwner != null ? selectedOwner.getId() : orderRecord.getEmployeeId());
        // The time text is parsed with the same pattern used to display it and is sent as a string
        // of milliseconds.
        postOrderRequest.setPaymentTime(String.valueOf(TimeUtils.string2Millis(binding.etPayTime.getText().toString().trim(), "yyyy-MM-dd HH:mm")));
        // An empty payment field parses as "0", so a payment amount is always sent. The
        // consumption amount is set only when its field has text.
        postOrderRequest.setPaymentAmount(Double.parseDouble("0" + binding.etPayAmount.getText().toString().trim()));
        postOrderRequest.setConsumerName(binding.etConsumerName.getText().toString().trim());
        if (!TextUtils.isEmpty(binding.etConsumeAmount.getText())) {
            postOrderRequest.setConsumptionAmount(Double.parseDouble("0" + binding.etConsumeAmount.getText().toString().trim()));
        }
        // An edit keeps the original order's user, while a new order uses the current user.
        postOrderRequest.setUserId(orderRecord != null ? orderRecord.getUserId() : UserUtil.getInstance().getUserId());
        if (imageUrls.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String path : imageUrls) {
                sb.append(path);
                sb.append(",");
            }
            // The trailing comma is dropped, so ["a", "b"] gives "a,b," and then "a,b". With no
            // URLs, inventoryUrl is never set.
            postOrderRequest.setInventoryUrl(sb.toString().substring(0, sb.toString().length() - 1));
        }

        EasyHttp.post(this).api(postOrderRequest).request(new HttpDataCallback<JsonObject>() {
            @Override
            public void onSucceed(JsonObject result) {
                // Only code 200 counts as success. Otherwise the server's "msg" is shown, and the
                // screen stays open with its fields intact so the user can try again.
                if (result.get("code").getAsInt() == 200) {
                    toast(orderRecord == null ? "上传订单成功" : "修改订单成功");
                    finish();
                    // Sends the plain string event "REFRESH_ORDER_CENTER" after finish is called,
                    // so subscribers can reload their order lists.
                    EventBus.getDefault().post("REFRESH_ORDER_CENTER");
                } else {
                    toast(result.get("msg").getAsString());
                }
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs after both success and failure, so the upload dialog never stays open
                // once the request has finished.
                super.onEnd(call);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The two loads run independently. A picker opened before its load returns shows an empty
        // list.
        loadStores();
        loadOrderUsers();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any dialog opens, using etTitle as the view whose window token
        // is used.
        KeyboardUtils.hideSoftInput(binding.etTitle);
        switch (v.getId()) {
            case R.id.ll_pay_time:
                showPayTimeChooseDialog();
                break;
            case R.id.ll_choose_store:
                showStoreChooseDialog();
                break;
            case R.id.ll_order_owner:
                showOrderOwnerChooseDialog();
                break;
        }
    }

    @SingleClick
    private void showPayTimeChooseDialog() {
        new DateTimeDialog.Builder(this)
                .setListener(new DateTimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute) {
                        // The format does not zero-pad, so hour 9 and minute 5 become "9:5".
                        // submitOrder parses this text back with the "yyyy-MM-dd HH:mm" pattern.
                        binding.etPayTime.setText(payTime = String.format("%d-%d-%d %d:%d", year, month, day, hour, minute));
                    }
                })
                .show();
    }

    @SingleClick
    private void showStoreChooseDialog() {
        new PickerDialog<BaseDialog.Builder<?>, StoreInfo>(this)
                .setItems(stores)
                .setCallback(new PickerCallback<StoreInfo>() {
                    @Override
                    public void onItemPicked(StoreInfo storeInfo, int pickerIndex) {
                        binding.etStore.setText(storeInfo.getStoreName());
                        // submitOrder sends this store's id in place of the edited order's store.
                        selectedStore = storeInfo;

                    }
                }).show();
    }

    @SingleClick
    private void showOrderOwnerChooseDialog() {
        new PickerDialog<BaseDialog.Builder<?>, MemberInfo2>(this)
                .setItems(orderUsers)
                .setCallback(new PickerCallback<MemberInfo2>() {
                    @Override
                    public void onItemPicked(MemberInfo2 memberInfo, int pickerIndex) {
                        // The owner is shown as "name(mobile)". Only selectedOwner's id reaches
                        // the request.
                        binding.etOrderOwner.setText(String.format("%s(%s)", memberInfo.getName(), memberInfo.getMobile()));
                        selectedOwner = memberInfo;
                    }
                })
                .show();
    }

    private void loadStores() {
        EasyHttp.get(this).api(new StoreListRequest())
                .request(new HttpDataCallback<HttpData<List<StoreInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<StoreInfo>> result) {
                        // The list is replaced only when the reply carries data. A null reply or
                        // null data keeps the previous contents.
                        if (result != null) {
                            if (result.getData() != null) {
                                stores.clear();
                                stores.addAll(result.getData());
                            }
                        }
                    }
                });
    }

    private void loadOrderUsers() {
        EasyHttp.get(this).api(new OrderUserRequest())
                .request(new HttpDataCallback<HttpData<List<MemberInfo2>>>() {
                    @Override
                    public void onSucceed(HttpData<List<MemberInfo2>> result) {
                        // Same rule as loadStores: orderUsers changes only when the reply carries
                        // a non-null list.
                        if (result != null) {
                            if (result.getData() != null) {
                                orderUsers.clear();
                                orderUsers.addAll(result.getData());
                            }
                        }
                    }
                });
    }

}
