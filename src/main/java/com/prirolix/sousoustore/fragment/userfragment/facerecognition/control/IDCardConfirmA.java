/*
 * Final step of the flow: shows the captured ID photo, lets the user fill in or correct name and
 * ID number, then uploads them. onCreate decodes the front image and pre-fills both fields from
 * CollectInfoInstance. submit validates the input, writes the image to a cache file, saves the
 * entered values back, and posts name, number and file path through IdCardMessageHttp with this
 * activity as the IResult. handleResult opens AuthenticationFailedAndAuditActivity. handleFailure
 * shows the server's error text. Both callbacks first undo the busy state that submit set.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CustomProgressDialog;
import com.prirolix.sousoustore.http.params.IdCardMessageHttp;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 实名认证最后一步：显示拍下的身份证照片，填写/确认姓名和身份证号后提交，
 * 提交成功后进入认证结果（审核中）界面。
 */
public class IDCardConfirmA extends Activity implements IResult {

    /**
     * Assigned in onCreate and not cleared in this class.
     */
    public static Activity mIDCardConfirmA;

    private EditText mNameEt;
    private EditText mIdCardEt;
    private Button mSubmitBtn;
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIDCardConfirmA = this;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // The scroll container lets a tall photo plus the fields and button fit on small screens.
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        scroll.addView(root);

        ImageView photo = new ImageView(this);
        // Keeps the photo's aspect ratio when the view resizes it to the available width.
        photo.setAdjustViewBounds(true);
        CollectInfoInstance info = CollectInfoInstance.getInstance();
        // With no stored bytes no image is set. Bytes that cannot be decoded give a null bitmap,
        // so the view stays empty.
        if (info != null && info.getFrontId() != null) {
            byte[] buf = info.getFrontId();
            photo.setImageBitmap(BitmapFactory.decodeByteArray(buf, 0, buf.length));
        }
        root.addView(photo);

        mNameEt = new EditText(this);
        mNameEt.setHint("请输入真实姓名");
        mIdCardEt = new EditText(this);
        mIdCardEt.setHint("请输入身份证号");
        // Values saved by an earlier submit reappear here, because submit writes them back to the
        // same holder.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getName())) mNameEt.setText(info.getName());
            if (!TextUtils.isEmpty(info.getIdcard())) mIdCardEt.setText(info.getIdcard());
        }
        root.addView(mNameEt);
        root.addView(mIdCardEt);

        mSubmitBtn = new Button(this);
        mSubmitBtn.setText("确认提交");
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(mSubmitBtn);
        setContentView(scroll);
    }

    private void submit() {
        // Both inputs are trimmed first, so " 张三 " is checked and sent as "张三", and an all-space
        // name counts as empty.
        String name = mNameEt.getText().toString().trim();
        String idcard = mIdCardEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // 18 位：17 位数字 + 数字或 X
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            // Only the shape is checked: "12345678901234567X" passes, while a 15-digit number or
            // one with a letter inside fails. The value is sent as typed, including a lowercase x.
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        CollectInfoInstance info = CollectInfoInstance.getInstance();
        // The image is written before anything else changes. Without a holder or stored bytes the
        // path is null and submit stops with a toast.
        String imagePath = saveFrontImage(info == null ? null : info.getFrontId());
        if (imagePath == null) {
            Toast.makeText(this, "身份证照片保存失败，请重新拍摄", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved back so that reopening this screen pre-fills the fields with what was submitted.
        if (info != null) {
            info.setName(name);
            info.setIdcard(idcard);
        }
        // Blocks double submission until handleResult or handleFailure re-enables the button.
        mSubmitBtn.setEnabled(false);
        mProgressDialog = new CustomProgressDialog(this, false);
        mProgressDialog.setMessage("正在提交");
        mProgressDialog.showDialog();
        // UPLOAD_ID_CARD_MESSAGE is the code that handleResult compares against to decide whether
        // to move on.
        IdCardMessageHttp http = new IdCardMessageHttp("https://www.shop.example/Frontserver/Realname/idcard_message",
                this, RequestCode.UPLOAD_ID_CARD_MESSAGE, this);
        http.setName(name);
        http.setId_Card(idcard);
        // The image goes to the request as a file path, not bytes, so the cache file written above
        // must still exist when the upload reads it.
        http.setImage2(imagePath);
        http.post();
    }

    /**
     * Writes the bytes to a fixed file name in the cache directory, replacing any earlier file. It
     * returns the absolute path, or null when the data is null or writing throws. The stream is
     * closed in finally, and errors while closing are ignored.
     */
    private String saveFrontImage(byte[] data) {
        if (data == null) return null;
        File file = new File(getCacheDir(), "idcard_front.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dismissing the dialog and re-enabling the button undo the busy state that submit set.
        if (mProgressDialog != null) mProgressDialog.dismissDialog();
        mSubmitBtn.setEnabled(true);
        // A result for any other request code only clears the busy state and opens nothing.
        if (RequestCode.UPLOAD_ID_CARD_MESSAGE.equals(requestCode)) {
            Intent intent = new Intent(this, AuthenticationFailedAndAuditActivity.class);
            intent.putExtra("resource", 0);
            startActivity(intent);
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        if (mProgressDialog != null) mProgressDialog.dismissDialog();
        mSubmitBtn.setEnabled(true);
        String msg = error;
        try {
            // A JSON body such as {"error":"提交失败"} shows its "error" value. JSON without that key,
            // plain text, or a null error string (which throws here) falls back to the raw string.
            msg = new JSONObject(error).optString("error", error);
        } catch (Exception ignored) {
        }
        // A null or empty message is replaced with the generic failure text.
        Toast.makeText(this, TextUtils.isEmpty(msg) ? "提交失败" : msg, Toast.LENGTH_SHORT).show();
    }
}
