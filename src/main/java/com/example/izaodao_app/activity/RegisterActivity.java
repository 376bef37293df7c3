/*
 * Phone registration screen. The user enters an 11-digit number, requests a verification code,
 * then submits the number and code for checking. sendVerifyCode and submitRegister send tagged
 * requests whose replies go to RegisterCodeListener / RegisterCodeErrorListener and
 * CheckCodeListener / RegisterCheckCodeErrorListener. The back, get-code and submit buttons share
 * RegisterClickListener. The page closes itself on resume once MyDB.IS_REGISTER_SUCCESS is set.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.util.VolleyTool;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Starting value of the resend countdown, in the units of the countdown timer.
     */
    int countdown = 60;

    private Button registerButton;

    Button getCodeButton;

    Timer countdownTimer;

    TimerTask countdownTask;

    String phoneNumber;

    EditText phoneInput;
    EditText codeInput;


    private void initViews()
    {

        ImageButton backButton = (ImageButton) findViewById(R.id.mybackup_ImageButton);
        phoneInput=(EditText) findViewById(R.id.et_phoneNumber);
        codeInput = (EditText)findViewById(R.id.et_verifyCode);
        registerButton = (Button)findViewById(R.id.codeCommit);
        getCodeButton = (Button)findViewById(R.id.getCode);
        // 三个按钮共用一个点击监听
        getCodeButton.setOnClickListener(new RegisterClickListener(this));
        backButton.setOnClickListener(new RegisterClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));

    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone)
    {
        Map<String ,String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        map.put("type", "reg");
        map.put("cat", "app手机网校");
        // The tag includes the app's channel meta-data value, for example "APP-AN-<channel>-ZDWX".
        map.put("tag", "APP-AN-"+Tool.getAppMetaData(this,"UMENG_CHANNEL")+"-ZDWX");

        // The button and the phone field are locked before the request, so the number cannot
        // change between requesting and checking the code.
        getCodeButton.setEnabled(false);
        phoneInput.setEnabled(false);

        // Remembers the number the code was sent to.
        phoneNumber = phone;
        VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(), ApiUrls.getVerificationCodeUrl
                , map, new RegisterCodeListener(this), new RegisterCodeErrorListener(this));

    }

    /**
     * 提交注册
     */
    public void submitRegister(String number,String code)
    {
        startCacheWork();

        Map<String ,String> map = new HashMap<String, String>();
        map.put("mobile", number);
        map.put("code", code);

        getCodeButton.setEnabled(false);

        VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(), ApiUrls.checkVerificationCodeUrl
                , map, new CheckCodeListener(this), new RegisterCheckCodeErrorListener(this));
    }

    /**
     * Message codes for registerHandler: 1 for success, 3 for a countdown tick, 4 for an error.
     */
    final private int msgSuccess = 1;
    final private int msgTick = 3;
    final private int msgError = 4;
    @SuppressLint("HandlerLeak")
    Handler registerHandler = new RegisterHandler(this);

    /**
     * 判断手机号码是否合法
     */
    public boolean checkPhoneNumber()
    {
        boolean can = false;

        phoneNumber = String.valueOf(phoneInput.getText());

        try
        {
            // Length is checked first. A 10-character input, for example, gets the 11-digit toast
            // and never reaches the format check.
            if(phoneNumber.length()!=11)
            {

                MyToast.ShowToast(RegisterActivity.this, "请输入11位手机号码!");
            }
            else
            {


                if(!UseString.decide_phoneNumber(phoneNumber))
                {
                    //手机号码不合法
                    MyToast.ShowToast(RegisterActivity.this, "请输入正确的手机号码!");
                }
                else
                {
                    can = true;
                }


            }

        }catch(Exception e)
        {
            ILog.e(getPageName(), "DecideLogin()");
        }

        return can;

    }




    /**
     * 离开页面
     */
    public void exitPage(){

        finish();
        MyTransition.ComeOut(RegisterActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onResume()
    {
        super.onResume();

        // When registration has succeeded, coming back to this page closes it straight away.
        if(MyDB.IS_REGISTER_SUCCESS)
        {
            exitPage();
        }

    }
}
