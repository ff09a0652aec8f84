/*
 * Drives an on-screen numeric keypad view in the activity layout in place of the system input
 * method, and feeds its key presses into one bound EditText. The constructor loads the keypad
 * layout and finds the view. attachTo stores the field, suppresses the system keyboard below API
 * 21, then calls showSoftKeyboard, which installs the layout, optionally shuffles the digits and
 * registers the listener. The listener reads mEditText, so attachTo must run before any key is
 * pressed. The OK key hides the keypad and then calls the OnOkClick callback.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.jalbedor.world.overtimerecord.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 自定义键盘
 */
public class KeyboardUtil {
    private Activity mActivity;
    //定义键盘
    private Keyboard mKeyboardNumber;
    //定义键盘试图
    private MyKeyBoardView mKeyboardView;
    //绑定的输入框
    private  EditText mEditText;
    private boolean mIfRandom;//是否随机键盘
    /**
     * Called by the listener on the OK key, after the keypad has been hidden; it is skipped while
     * null.
     */
    public  OnOkClick mOnOkClick  = null;

    /**
     * Delegates with shuffling turned off, so digits keep the order given in the layout.
     */
    public KeyboardUtil(Activity activity){
        this(activity,false);
    }
    /**
     * 通过反射隐藏系统的软键盘
     * @param context
     * @param edittext
     */
    public static  void hideSystemSofeKeyboard(Context context,EditText edittext) {
        // Below Honeycomb the field is made non-editable through its input type; otherwise
        // setShowSoftInputOnFocus(false) is looked up and invoked by reflection, so focusing the
        // field no longer pops up the system keyboard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            edittext.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, false);
            } catch (SecurityException e) {
                // Any failure of the reflective call is only printed, and the method still goes on
                // to hide the system keyboard.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
         // Runs on both branches, closing a system keyboard that may already be open for this
         // field's window.
         InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);


    }

    /**
     * @param activity
     * @param ifRandom 是否随机键盘
     */
    public KeyboardUtil(Activity activity, boolean ifRandom){
        this.mActivity = activity;
        this.mIfRandom=ifRandom;
        // Loads the layout and the view eagerly; showSoftKeyboard looks them up again if either is
        // null.
        mKeyboardNumber = new Keyboard(mActivity, R.xml.keyboardnumber);
        mKeyboardView = (MyKeyBoardView) mActivity.findViewById(R.id.keyboard_view);
    }



    /***
     * 判断  是否是“数字”
     */
    private boolean isNumber(String str) {
        // This is a substring test against the digit string, so it is true for "7" and also for
        // runs such as "45".
        String wordstr = "0123456789";
        if (wordstr.contains(str)){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 随机生成键盘上的数字
     */
    private void randomKeyboardNumber(){
        // Collects the digit-labelled keys, builds one model per key with codes counting up from
        // 48 (the character code of '0'), draws them without replacement into a shuffled list, and
        // writes that list back onto the keys in order. For example, with 10 keys, a first draw of
        // index 3 gives the first digit key the label "3" and code 51.
        List<Keyboard.Key> keyList = mKeyboardNumber.getKeys();
        // 查找出0-9的数字键
        List<Keyboard.Key> newkeyList = new ArrayList<Keyboard.Key>();
        for (int i = 0; i <keyList.size() ; i++) {
            if (keyList.get(i).label!=null&&isNumber(keyList.get(i).label.toString())){
                newkeyList.add(keyList.get(i));
            }

        }
        int count = newkeyList.size();
        // 乱序的数字键列表
        List<KeyModel> codeList =new ArrayList<KeyModel>();
        // 数字键列表,用于存放0-9的数字
        LinkedList<KeyModel> randomKeyModels = new LinkedList<KeyModel>();
        for (int i = 0; i < count; i++) {

            // Subtracting 48 again turns the code back into its digit, so code 48 is labelled "0"
            // and code 57 is labelled "9".
            int code = i + 48;
            randomKeyModels.add(new KeyModel(code, code - 48 + ""));
        }
        // 开始生成数字键盘数据
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // The bound shrinks by one on each pass as the drawn model is removed, so each digit
            // is used exactly once.
            int index = random.nextInt(count - i);
            codeList.add(new KeyModel(randomKeyModels.get(index).getCode(),
                    randomKeyModels.get(index).getLable()));
            randomKeyModels.remove(index);
        }

        // 设置新键盘数据
        for (int i = 0; i < newkeyList.size(); i++) {
            newkeyList.get(i).label = codeList.get(i).getLable();
            // The primary code is changed along with the label, so the code that onKey receives
            // matches the digit shown on the key.
            newkeyList.get(i).codes[0] = codeList.get(i).getCode();
        }
        // Setting the keyboard again makes the view redraw with the new labels.
        mKeyboardView.setKeyboard(mKeyboardNumber);
    }


    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // The selection bounds decide where deletion and insertion happen; when nothing is
            // selected, start equals end, which is the cursor.
            Editable editable = mEditText.getText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            // Code -5 deletes. A selected range is removed as a whole; otherwise the single
            // character before the cursor is removed, and nothing happens at position 0 or when
            // the text is empty.
            if (primaryCode == -5) {
                if (editable != null && editable.length() > 0) {
                    if (start != end) {
                        editable.delete(start, end);
                    } else if (start > 0) {
                        editable.delete(start - 1, end);
                    }
                }
            } else if (primaryCode == -3) {
                //清除
                editable.clear();
            } else if(primaryCode == -4){


                // The keypad is hidden before the callback runs, so the callback sees it already
                // gone.
                hideKeyboard();

                if(mOnOkClick!=null){
                    mOnOkClick.onOkClick();
                }


            }else {
                // Every other code is treated as a character and replaces the current selection.
                // For example, "12" with the cursor at 2 plus '.' gives "12.".
                String sourceStr = editable.toString();
                String front = sourceStr.substring(0,start);
                String after = sourceStr.substring(end);
                String newStr = front + (char)primaryCode + after;
                // A lone decimal point becomes "0.", and start is moved up so the cursor lands
                // after the point, at 2.
                if(".".equals(newStr)){
                    newStr = "0.";
                    start++;
                }else{
                    // A second decimal point anywhere in the text is rejected by returning before
                    // the field is changed.
                    if((front.contains(".")||after.contains("."))&&(char)primaryCode=='.'){
                        return ;
                    }
                }
                // The whole text is rebuilt by clearing the field and inserting the new string at
                // position 0.
                editable.clear();
                editable.insert(0,newStr);
                try{
                    // The cursor is placed just after the inserted character; any exception from
                    // setSelection is printed and ignored.
                    mEditText.setSelection(start+1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The remaining listener callbacks are left empty, so press, release, text and swipe
        // events have no effect.
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * 将软键盘和EditText进行绑定,从而实现自动化的弹出自定义键盘
     * @param editText 需要绑定的ediText
     */
    public void attachTo(EditText editText){
        // The field must be stored before the keypad is shown, because the listener writes into
        // it.
        this.mEditText=editText;
        // From API 21 on, the system keyboard is not suppressed here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            //系统api 21以下
            hideSystemSofeKeyboard(mActivity.getApplicationContext(),mEditText);
        }
        //显示自定义键盘
        showSoftKeyboard();
    }
    /**
     * 将软键盘隐藏掉
     */
    public void hideKeyboard(){
        // Only a visible keypad is changed, and it becomes GONE, so it no longer takes layout
        // space.
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 将软键盘显示出来
     */
    public void showKeyboard(){
        int visibility = mKeyboardView.getVisibility();
        // Both GONE and INVISIBLE count as hidden, and either one is switched to VISIBLE.
        if (visibility == View.GONE||visibility == View.INVISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 显示自定义键盘
     */
    public void showSoftKeyboard(){
        // The layout and the view are re-created only when null, so repeated calls reuse them.
        if (mKeyboardNumber==null) {
            mKeyboardNumber = new Keyboard(mActivity, R.xml.keyboardnumber);
        }
        if(mKeyboardView==null){
            mKeyboardView = (MyKeyBoardView) mActivity.findViewById(R.id.keyboard_view);
        }
        mKeyboardView.setKeyboard(mKeyboardNumber);
        // With shuffling on, each call reshuffles the digits; randomKeyboardNumber sets the
        // keyboard again after relabelling.
        if (mIfRandom) {
            randomKeyboardNumber();
        }
        mKeyboardView.setEnabled(true);
        // Key previews are turned off, so pressing a key shows no pop-up.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
    }

    /**
     * Drives the system keyboard rather than the custom one. Opening it requests focus first, and
     * closing it clears focus before hiding it through the view's window token.
     */
    public static void showSoftKeyBorad(Context context, View view, boolean isOpen){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isOpen){//显示
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }else{
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public onCancelClick mOnCancelClick;

    public interface onCancelClick{

        void onCancellClick();

    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.mOnCancelClick = onCancelClick;
    }

    /**
     * Does the same as assigning the public mOnOkClick field directly.
     */
    public void setOnOkClick(OnOkClick onOkClick){

        this.mOnOkClick = onOkClick;
    }

   public interface OnOkClick{

        void onOkClick();
    }


}
