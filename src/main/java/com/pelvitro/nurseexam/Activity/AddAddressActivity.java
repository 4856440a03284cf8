/*
 * Shows a form for creating or editing a shipping address and submits it to the server. At startup
 * the "type" intent extra picks the mode: "1" for a new entry, "2" for editing the AddresBean
 * passed as "add", whose values prefill the fields. Text watchers show each clear icon only while
 * its field has text, and the address row opens a region picker whose choice is stored in provice,
 * cityy and countyy. The save button validates the form, then sends those fields plus the is flag
 * through AddAppAddress or MofyAppAddress, and a successful reply closes the screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.AddressBean;
import com.pelvitro.nurseexam.util.CardUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends BaseActivity implements OnAddressSelectedListener {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.etXx)
    EditText etXx;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;
    @Bind(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    /**
     * name, phone and xx hold the trimmed form values captured at save time; in edit mode they
     * first hold the bean's values.
     */
    private String name;
    private String phone;
    private BottomDialog dialog;
    /**
     * Reused buffer for the picker's display text; it is emptied before each selection is
     * appended.
     */
    private StringBuilder address = new StringBuilder();
    /**
     * Suffix added to the province name in the non-municipality branch of onAddressSelected.
     */
    private String provace ;
    private TextView tvcity;
    private boolean isc;
    private AddressBean.AddresBean add;
    private String type1;
    private String name1;
    private String address1;
    private String street;
    private String city;
    /**
     * provice, cityy and countyy are the region parts actually sent on save. They come from the
     * bean in edit mode or from the latest picker choice, never from tvAddress's text.
     */
    private String provice;
    private String cityy;
    private String countyy;
    private String xx;
    /**
     * Two-state flag toggled by ivCheck between 1 and 2, and sent as a string with each request.
     * It starts at 1 for a new address and takes the bean's type when editing.
     */
    private int is=1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        tv_right.setVisibility(View.VISIBLE);
        type1 = getIntent().getStringExtra("type");
        // type1 drives both the title here and which request the save button sends. Any value
        // other than "1" or "2" leaves the title unset and makes save do nothing after validation.
        if (type1.equals("1"))
        {
            tvTitle.setText("新增收货地址");
        }else if (type1.equals("2"))
        {
            tvTitle.setText("编辑收货地址");
            // add is assigned only in this branch, which is also the only path that leads to
            // MofyAppAddress and its getAid call.
            add= (AddressBean.AddresBean) getIntent().getSerializableExtra("add");
            name=add.getName();
            phone=add.getTel();
            provice=add.getProvince();
            cityy=add.getCity();
            countyy=add.getArea();
            xx=add.getDetailed();
            is=add.getType();
            // The region row shows the three parts joined with no separator, matching the text
            // that onAddressSelected writes.
            tvAddress.setText(provice+cityy+countyy);
            etName.setText(name);
            etPhone.setText(phone);
            etXx.setText(xx);
            // Values other than 1 or 2 keep whatever background the layout gives ivCheck.
            if (is==1)
            {
                ivCheck.setBackgroundResource(R.mipmap.tuoyuan);
            }else if (is==2)
            {
                ivCheck.setBackgroundResource(R.mipmap.dsjr);
            }

        }
        tv_right.setText("保存");
    }

    @Override
    protected void initData() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and trims it, so a field holding only
                // spaces still hides the clear icon.
                String s1 = etPhone.getText().toString().trim();
                if (s1.length() > 0) {
                    iv1.setVisibility(View.VISIBLE);
                } else {
                    iv1.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = etName.getText().toString().trim();
                if (s1.length() > 0) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etXx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = etXx.getText().toString().trim();
                if (s1.length() > 0) {
                    iv3.setVisibility(View.VISIBLE);
                } else {
                    iv3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Handles the seven views wired in the binder. Each clear icon just empties its field, which
     * in turn lets that field's watcher hide the icon.
     */
    @OnClick({R.id.iv, R.id.iv1, R.id.tvAddress, R.id.iv3, R.id.ivCheck, R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                etName.setText("");
                break;
            case R.id.iv1:
                etPhone.setText("");
                break;
            case R.id.tvAddress:
                // A new dialog is built on every tap and kept in dialog so onAddressSelected can
                // dismiss it.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
            case R.id.iv3:
                etXx.setText("");
                break;
            case R.id.ivCheck:
                // Flips is between 1 and 2 and swaps the icon to match; any starting value other
                // than 1 is treated like 2 and becomes 1.
                if (is==1)
                {
                    ivCheck.setBackgroundResource(R.mipmap.dsjr);
                    is=2;
                }else {
                    ivCheck.setBackgroundResource(R.mipmap.tuoyuan);
                    is=1;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Checks run in a fixed order and stop at the first failure with a toast: name,
                // phone present, phone format by CardUtils.isPhone, region chosen, then detail
                // text.
                name= etName.getText().toString().trim();
                phone= etPhone.getText().toString().trim();
                address1= tvAddress.getText().toString().trim();
                xx= etXx.getText().toString().trim();
                if (name.equals(""))
                {
                    Toast.makeText(this, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CardUtils.isPhone(phone)) {
                    Toast.makeText(this, "输入手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The region check compares tvAddress's text with its prompt string, so a picked
                // region is detected only by that text having changed.
                if ("请选择省/市/区".equals(address1)) {
                    Toast.makeText(this, "请选择省/市/区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(xx)) {
                    Toast.makeText(this, "请输入详情地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type1.equals("1"))
                {
                    // The region parts sent come from the fields, not from address1, which is used
                    // only for the check above.
                    AddAppAddress(name,phone,provice,cityy,countyy,xx);
                }else if (type1.equals("2"))
                {
                    MofyAppAddress(name,phone,provice,cityy,countyy,xx);
                }
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // municipalities: the province name also serves as the city
        if (province.name.equals("北京") || province.name.equals("上海") || province.name.equals("天津") || province.name.equals("重庆")) {
            // Example: picking 北京 and then a second-level entry named C gives provice 北京, cityy
            // 北京市, countyy C, and the text 北京北京市C. The third-level name goes only into name1.
            provace="市";
            provice=province.name;
            cityy=province.name+"市";
            countyy = city.name;
            name1 = county.name;
            address.delete(0, address.length());
            address.append(provice);
            address.append(cityy);
            address.append(countyy);
            tvAddress.setText("");
            tvAddress.setText(address.toString());
            tvAddress.setTextColor(Color.BLACK);
            dialog.dismiss();

        }else
        {
            // Example: 广西 takes the autonomous-region suffix, so provice becomes 广西自治区. Any
            // province not listed in these checks keeps 省.
            provace="省";
            if (province.name.equals("内蒙古") || province.name.equals("广西") || province.name.equals("西藏") || province.name.equals("宁夏") || province.name.equals("新疆")) {
                provace="自治区";
            } else if (province.name.equals("香港") || province.name.equals("澳门")) {
                provace="特别行政区";
            }
            address.delete(0, address.length());
            // provace was set just above, so this test always passes and the province part is
            // always written.
            if (provace != null) {
                address.append(province.name + provace);
                provice=province.name+provace;
            }
            // A null city or county clears cityy or countyy and adds nothing to the shown text.
            if (city != null) {
                address.append(city.name);
                cityy=city.name;
            } else {
                cityy="";
            }
            if (county != null) {
                address.append(county.name);
                countyy=county.name;
            } else {
                countyy="";
            }
            tvAddress.setText("");
            tvAddress.setText(address.toString());
            tvAddress.setTextColor(Color.BLACK);
            // The dialog is dismissed only after the text and the region fields are set.
            dialog.dismiss();
        }


    }
    /**
     * Sends a new address asynchronously. The wait dialog shown here is hidden on every callback
     * path, including the catch.
     */
    public void AddAppAddress(String name,String tel,String pstr,String cstr,String aste,String dstr)
    {
        showWaitDialog("提交数据中。。。");
        // The user id from shared settings and is are both sent as strings. The request is queued
        // rather than run on this thread.
        BaseApplication.apiService.AddAppAddress(BaseApplication.getSP().getUid()+"",name,tel,pstr,cstr,aste,dstr,is+"").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, a reply that is not JSON, or one without return_code all land in
                // the catch and show the same busy toast as a non-1000 code.
                try{
                    LogUtils.e("增加地址 URL"+call.request().url().toString());
                    LogUtils.e("增加地址 成功"+response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only return_code 1000 counts as success, which closes the screen. Any other
                    // code keeps the form open so the user can retry.
                    if ("1000".equals(return_code))
                    {
                        showToast("添加成功");
                        finish();
                    }else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * Same flow as AddAppAddress, but it also sends the edited entry's id from add. It therefore
     * relies on the edit branch of initView having set add.
     */
    public void MofyAppAddress(String name,String tel,String pstr,String cstr,String aste,String dstr)
    {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.MofyAppAddress(BaseApplication.getSP().getUid()+"",name,tel,pstr,cstr,aste,dstr,is+"",add.getAid()+"").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try{
                    LogUtils.e("修改地址 URL"+call.request().url().toString());
                    LogUtils.e("修改地址 成功"+response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code))
                    {
                        showToast("添加成功");
                        finish();
                    }else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
