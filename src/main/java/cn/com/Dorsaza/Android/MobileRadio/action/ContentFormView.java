/*
 * Builds a content page inside the activity's news content layout and reads back the form it
 * holds. setContent clears the layout and adds a header, the item's text, image and link entries,
 * then for a catalog the numbered user-info inputs and questions, and last a divider. User-info
 * inputs are kept in fields and question groups in choices. validateForm and validateChoices walk
 * those lists in order and stop at the first problem with a toast, while getValuesJson and
 * getChoicesString serialize them for submission. Screen metrics read once in the constructor
 * drive image scaling, and release drops the activity, layout and lists.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ImageDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.model.ItemGroup;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.model.ObjectItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Option;
import cn.com.Dorsaza.Android.MobileRadio.model.Question;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ContentFormView {

    Activity               activity;
    private LinearLayout   layout;
    /**
     * User-info views in display order, each a RadioGroup or an EditText tagged with its field
     * name or an OptionItem; null until buildUserInfo runs.
     */
    private List           fields;
    /**
     * One view per question, a RadioGroup for single choice or a plain vertical LinearLayout of
     * check boxes, tagged with the question name; null until buildChoices runs.
     */
    private List           choices;
    ImageDialog            imageDialog;
    // 屏幕宽度
    private int            screenWidth;
    // 需要自动调整的图片宽度上限
    private int            maxImageWidth;
    // 图片自动调整基准点
    private int            imageAdjustThreshold;
    // 图片左右外边空(像素)
    private int            imageMarginLeftRight;

    public ContentFormView(Activity activity) {
        this.activity = activity;
        initHelper();
        initViews();
    }

    /**
     * Builds a flat JSON object keyed by each field's tag. A radio group adds its checked button
     * id unquoted, which is the index into its option array, or -1 when nothing is checked; a text
     * input adds its quoted text. Example: a "性别" group with its second option checked and a text
     * field tagged X holding abc gives {"性别":1, "X":"abc"}. Returns an empty string when no
     * user-info fields were built.
     */
    public String getValuesJson() {
        if (fields != null) {
            StringBuilder builder = new StringBuilder();

            builder.append("{");

            int len = fields.size();
            for (int i = 0; i < len; i++) {
                View view = (View) fields.get(i);
                if (view instanceof RadioGroup) {
                    RadioGroup group = (RadioGroup) view;
                    builder.append("\"").append(group.getTag()).append("\":")
                        .append(group.getCheckedRadioButtonId());
                } else if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    // A select field that already had a value is shown as a locked text input
                    // tagged with an OptionItem, and its key and value come from that item instead
                    // of the text.
                    if (editText.getTag() instanceof OptionItem) {
                        OptionItem item = (OptionItem) editText.getTag();
                        builder.append("\"").append(item.getLabel()).append("\":\"")
                            .append(item.getCode()).append("\"");
                    } else {
                        // Double quotes are replaced; backslashes and line breaks are escaped.
                        builder.append("\"").append(editText.getTag()).append("\":\"")
                            .append(escapeQuotes(editText.getText().toString())).append("\"");
                    }
                }
                // fields only holds radio groups and text inputs, so each view adds exactly one
                // entry and the separator falls only between entries.
                if (i < len - 1) {
                    builder.append(", ");
                }
            }
            builder.append("}");

            return builder.toString();
        }
        return "";
    }

    /**
     * Encodes the answers as one comma-separated string: a single-choice question gives its
     * checked button id, a multiple-choice question gives the position from each checked box's
     * tag, and an option with its own input adds |text. Example: option 12 checked with its input
     * holding abc, then a check group with positions 3 and 5 checked, gives 12|abc,3,5. Returns an
     * empty string when no questions were built.
     */
    public String getChoicesString() {
        if (choices != null) {
            StringBuilder builder = new StringBuilder();

            int len = choices.size();
            for (int i = 0; i < len; i++) {
                String stringEdit = null;
                View view = (View) choices.get(i);
                // RadioGroup is itself a LinearLayout, so this test must come before the
                // LinearLayout branch or a single-choice question would be read as a check group.
                if (view instanceof RadioGroup) {
                    // Expects a checked button, which validateChoices ensures, so that check
                    // should run first; the id is the option id set in createRadioGroup and is
                    // looked up across the whole activity.
                    int rid = ((RadioGroup) view).getCheckedRadioButtonId();
                    RowTag tag = (RowTag) activity.findViewById(rid).getTag();
                    // stringEdit stays null for an option without its own input, so no suffix is
                    // added, while an empty input still adds a bare separator, as in 12|.
                    if (tag != null)
                        stringEdit = getEditString(tag.getView());
                    builder.append(rid);

                    if (stringEdit != null) {
                        builder.append("|").append(sanitizeChoiceText(stringEdit));
                    }
                } else if (view instanceof LinearLayout) {
                    LinearLayout group = (LinearLayout) view;
                    int lccount = group.getChildCount();
                    int checked = 0;
                    for (int j = 0; j < lccount; j++) {
                        View childview = group.getChildAt(j);
                        // The group also holds each option's picture and custom input, so only
                        // check boxes are read.
                        if (childview instanceof CheckBox) {
                            CheckBox cb = (CheckBox) childview;
                            if (cb.isChecked()) {
                                // The comma goes between checked boxes only, so neither an
                                // unchecked box nor an option's own views leave an empty entry.
                                if (checked++ > 0) {
                                    builder.append(",");
                                }
                                RowTag tag = (RowTag) cb.getTag();                                
                                stringEdit = getEditString(tag.getView());
                                builder.append(tag.getPosition());

                                if (stringEdit != null) {
                                    builder.append("|").append(sanitizeChoiceText(stringEdit));
                                }
                            }
                        }
                    }
                }
                if (i < len - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * User-info inputs are built before the questions, so their numbered titles come first; a
     * missing or empty list builds nothing and leaves the matching list as it was.
     */
    public void addFields(Catalog item) {
        if (item.getInfos() != null && item.getInfos().size() > 0) {
            buildUserInfo(item.getInfos());
        }
        if (item.getQuestions() != null && item.getQuestions().size() > 0) {
            buildChoices(item.getQuestions());
        }
    }

    /**
     * Non-Comment items are cast to Catalog, so any such item must be one; a Comment gets only its
     * header, content items and divider.
     */
    public void setContent(ItemGroup item) {
        layout.removeAllViews();
        addHeader(item.getName(), item.getCode());

        if (item instanceof Comment) {
            addContentItems(item);
        } else {
            addContentItems(item);
            addFields((Catalog) item);
        }
        addDivider();
    }

    /**
     * Each entry must be a BasicNameValuePair: the name picks the kind of input and becomes its
     * tag, and the value pre-fills it. A new fields list is made on each call, and every entry
     * adds a numbered title, one input and a blank space.
     */
    public void buildUserInfo(List inputs) {
        fields = new ArrayList();
        int i = 0;
        int len = inputs.size();
        while (i < len) {
            BasicNameValuePair item = (BasicNameValuePair) inputs.get(i);
            String name = item.getName();
            String value = item.getValue();
            View view;

            // The ++i inside the title is the loop's only increment, and it also numbers the
            // titles from 1.
            addText(String.format(activity.getString(R.string.activity_item_title), ++i, name),
                true, false);
            // Names are matched case-insensitively against fixed labels; the listed ones get a
            // select view backed by a string array, and any other name gets a free text input.
            if (name.equalsIgnoreCase("性别")) {
                view = createSelectView(name, value, activity.getResources().getStringArray(R.array.sexs));
            } else if (name.equalsIgnoreCase("职业")) {
                view = createSelectView(name, value,
                    activity.getResources().getStringArray(R.array.professions));
            } else if (name.equalsIgnoreCase("学历")) {
                view = createSelectView(name, value,
                    activity.getResources().getStringArray(R.array.educations));
            } else if (name.equalsIgnoreCase("收入")) {
                view = createSelectView(name, value,
                    activity.getResources().getStringArray(R.array.incomes));
            } else if (name.equalsIgnoreCase("是否参加过公益活动")
                || name.equalsIgnoreCase("是否参加过商业活动")) {
                view = createSelectView(name, value, activity.getResources().getStringArray(R.array.yesno));
            } else if (name.equalsIgnoreCase("真实姓名") || name.equalsIgnoreCase("手机号码")
                || name.equalsIgnoreCase("身份证")) {
                // These three inputs stay editable only while empty, so a pre-filled value is
                // shown locked.
                view = addTextInput(value);
                ((EditText) view).setEnabled(value.length() == 0);
                if (name.equalsIgnoreCase("手机号码"))
                    ((EditText) view).setInputType(InputType.TYPE_CLASS_NUMBER);
                view.setTag(name);
            } else {
                view = addTextInput(value);
                view.setTag(name);
            }

            fields.add(view);
            addBlankSpace();
        }
    }

    /**
     * Each question gets a numbered title and a check group or radio group built from its options;
     * the group's tag is the question name, which validateChoices puts into its toasts.
     */
    public void buildChoices(List inputs) {
        choices = new ArrayList();
        int len = inputs.size();
        for (int i = 0; i < len; i++) {
            Question item = (Question) inputs.get(i);
            addText(String.format(activity.getString(R.string.activity_item_title), i + 1, item.getName()), true, false);
            View view;
            if (item.isMultiple()) {
                view = createCheckGroup(item.getOptions());
            } else {
                view = createRadioGroup(item.getOptions());
            }

            view.setTag(item.getName());
            choices.add(view);
            addBlankSpace();
        }
    }

    /**
     * Checks the fields in order and stops at the first problem with a toast naming that field: an
     * unchecked radio group, an empty input or a value rejected by validateField. Locked select
     * values tagged with an OptionItem skip validateField. Returns false when no user-info fields
     * were built.
     */
    public boolean validateForm() {
        if (fields != null) {
            int len = fields.size();
            for (int i = 0; i < len; i++) {
                View view = (View) fields.get(i);
                if (view instanceof RadioGroup) {
                    RadioGroup group = (RadioGroup) view;
                    if (group.getCheckedRadioButtonId() < 0) {
                        Bibimbap.getInstance().getToastHelper().showMessage(String.format(activity.getString(R.string.activity_toast_check), group.getTag()));
                        return false;
                    }
                } else if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    if (editText.getText().length() == 0) {
                        Bibimbap.getInstance().getToastHelper().showMessage(String.format(activity.getString(R.string.activity_toast_text), editText.getTag()));
                        return false;
                    }

                    if (!(editText.getTag() instanceof OptionItem))
                        if (!validateField(editText.getTag().toString(), editText.getText().toString())) {
                            return false;
                        }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks each question in order and stops at the first failure: a single-choice question needs
     * a checked button, a multiple-choice one needs at least one checked box, and any checked
     * option with its own input needs text. Returns false when no questions were built.
     */
    public boolean validateChoices() {
        if (choices != null) {
            int len = choices.size();
            for (int i = 0; i < len; i++) {
                View view = (View) choices.get(i);
                // As in getChoicesString, this test must come before the LinearLayout one, because
                // RadioGroup extends LinearLayout.
                if (view instanceof RadioGroup) {
                    RadioGroup group = (RadioGroup) view;
                    int rid = group.getCheckedRadioButtonId();
                    if (rid < 0) {
                        Bibimbap.getInstance().getToastHelper()
                            .showMessage(String.format(activity.getString(R.string.activity_toast_check), group.getTag()));
                        return false;
                    }

                    RowTag tag = (RowTag) activity.findViewById(rid).getTag();
                    if (tag != null) {
                        View et = tag.getView();
                        if (et != null && (et instanceof EditText)) {
                            if (((EditText) et).getText().length() == 0) {
                                Bibimbap.getInstance().getToastHelper()
                                    .showMessage(String.format(activity.getString(R.string.activity_toast_text), group.getTag()));
                                return false;
                            }
                        }
                    }
                } else if (view instanceof LinearLayout) {
                    int count = 0;
                    LinearLayout group = (LinearLayout) view;
                    int lccount = group.getChildCount();
                    for (int j = 0; j < lccount; j++) {
                        View childview = group.getChildAt(j);
                        if (childview instanceof CheckBox) {
                            CheckBox cb = (CheckBox) childview;
                            if (cb.isChecked()) {
                                count++;
                                RowTag tag = (RowTag) cb.getTag();
                                View et = tag.getView();
                                if (et != null && (et instanceof EditText)) {
                                    if (((EditText) et).getText().length() == 0) {
                                        Bibimbap.getInstance().getToastHelper()
                                            .showMessage(String.format(activity.getString(R.string.activity_toast_text), group.getTag()));
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when every checked box had a filled input, so zero here means
                    // the question was left unanswered.
                    if (count == 0) {
                        Bibimbap.getInstance().getToastHelper()
                            .showMessage(String.format(activity.getString(R.string.activity_toast_check), group.getTag()));
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Shows a login toast and returns false when the profile holder reports no logged-in user.
     */
    public boolean checkLogin() {
        boolean isLogin = Bibimbap.getInstance().getProfileHolder().isLoggedIn();
        if (!isLogin) {
            Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.activity_toast_login));
            return false;
        }
        return true;
    }

    /**
     * After this, the building methods fail on the null activity and layout, and the read and
     * validate methods find no fields or questions, so the form should not be used again.
     */
    public void release() {
        activity = null;
        layout = null;
        fields = null;
        choices = null;
    }

    // 验证字段
    private boolean validateField(String name, String value) {
        // Only three names carry length rules: "真实姓名" fails above 16 characters, "手机号码" needs 11
        // to 16, and "身份证" exactly 15 or 18. Example: a 7-digit "手机号码" value shows the too-short
        // toast and returns false. Any other name passes.
        if (name.equalsIgnoreCase("真实姓名") && value.length() > 16) {
            Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.user_register_realname_tolong));
            return false;
        } else if (name.equalsIgnoreCase("手机号码")) {
            if (value.length() < 11) {
                Bibimbap.getInstance().getToastHelper()
                    .showMessage(activity.getString(R.string.user_register_telephone_toshort));
                return false;
            }
            if (value.length() > 16) {
                Bibimbap.getInstance().getToastHelper()
                    .showMessage(activity.getString(R.string.user_register_telephone_tolong));
                return false;
            }
        } else if (name.equalsIgnoreCase("身份证")) {
            if (value.length() != 15 && value.length() != 18) {
                Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.user_modify_idcard_error));
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    // 获取表单选中字段值
    private String getEditString(View view) {
        // A null result tells the callers that the option has no input of its own.
        if (view != null && view instanceof EditText) {
            return ((EditText) view).getText().toString();
        }
        return null;
    }

    // 创建选择项（已有值时显示为不可编辑的文本）
    private View createSelectView(String code, String selected, String[] values) {
        // A stored value is parsed as an index into values and clamped to the array: "7" over
        // three values shows the third entry, and a non-numeric value falls back to the first.
        // That text is shown disabled and tagged with an OptionItem built from the index and field
        // name.
        View view = null;
        if (selected.length() > 0) {
            int index = Math.max(parseIntOrDefault(selected), 0);
            index = Math.min(index, values.length - 1);
            view = addTextInput(values[index]);
            ((EditText) view).setEnabled(selected.length() == 0);
            view.setTag(new OptionItem(index, code));
        } else {
            // With no stored value, parseIntOrDefault gives -1, which matches no button id, so the
            // group starts with nothing checked; its button ids are the array indexes.
            view = addRadioGroup(toSparseArray(values), parseIntOrDefault(selected));
            view.setTag(code);
        }
        return view;
    }

    /**
     * Any parse failure, including an empty string, yields -1.
     */
    private int parseIntOrDefault(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Keys are the array indexes, which addRadioGroup turns into button ids.
     */
    private SparseArray toSparseArray(String[] values) {
        SparseArray array = new SparseArray();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            array.put(i, values[i]);
        }
        return array;
    }

    // 新闻内容添加文本
    private void addText(String text, boolean isBold, boolean isAdjust) {
        // Every text view gets link detection and clickable links; only content text follows the
        // font-size preference, and any preference other than large or small keeps the layout's
        // own size.
        TextView textView = (TextView) View.inflate(activity, R.layout.news_content_text, null);
        // 自动识别链接
        textView.setAutoLinkMask(Linkify.ALL);
        // 链接可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 加粗文字
        if (isBold) {
            textView.getPaint().setFakeBoldText(isBold);
        }
        // 根据偏好调整字体大小
        if (isAdjust) {
            int fontSize = Bibimbap.getInstance().getPreferences().getFontSize();
            if (fontSize == AppConfig.FONT_SIZE_LARGE) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimensionPixelSize(R.dimen.news_content_text_fontSize_large));
            } else if (fontSize == AppConfig.FONT_SIZE_SMALL) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimensionPixelSize(R.dimen.news_content_text_fontSize_small));
            }
        }
        textView.setText(text);
        layout.addView(textView, textParams());
    }

    // 将引号替换为空格，转义反斜杠与换行
    private String escapeQuotes(String input) {
        // Backslashes are doubled first so that the backslashes added for line breaks are not
        // doubled again. Example: a, quote, b, backslash, c, newline becomes a b\\c\n. A null
        // input gives a single space.
        return input != null ? input.replace("\\", "\\\\").replace('"', ' ')
            .replace("\n", "\\n").replace("\r", "\\r") : " ";
    }

    /**
     * Pipes and commas in typed text become spaces so they cannot be read as separators in the
     * choices string; a null input gives a single space.
     */
    private String sanitizeChoiceText(String input) {
        return input != null ? input.replace('|', ' ').replace(',', ' ') : " ";
    }

    // 新闻内容添加分割线
    private void addDivider() {
        View divider = View.inflate(activity, R.layout.news_content_divider, null);
        layout.addView(divider);
    }

    // 内容头部
    private void addHeader(String name, String time) {
        // The second argument is formatted into the time line, and setContent passes the item's
        // code there.
        View header = View.inflate(activity, R.layout.news_content_header, null);
        ((TextView) header.findViewById(R.id.textDetailContentTitle)).setText(name);
        ((TextView) header.findViewById(R.id.textDetailContentTitle)).getPaint().setFakeBoldText(true);
        ((TextView) header.findViewById(R.id.textDetailContentInfo)).setText(String.format(activity.getString(R.string.news_content_time), time));
        layout.addView(header);
    }

    // 为选项绑定图片、输入框与标记
    private void bindOption(Option item, LinearLayout layout, CompoundButton option) {
        // Here layout is the option's own group, not the page layout, so the picture and custom
        // input land right after the option inside that group. An empty image URL adds no picture.
        if (item.getImageUrl().length() > 0) {
            View view = createImageView(item.getImageUrl(), false);
            view.setOnClickListener(new CheckToggleClickListener(this, option));
            layout.addView(view, fullWidthParams());
        }

        // Each option is tagged with a RowTag holding its id and its input or null, and
        // getChoicesString and validateChoices read that tag.
        RowTag tag = null;
        if (item.hasInput()) {
            // 为option添加自定义输入框
            EditText textview = createTextInput("");
            textview.setEnabled(option.isChecked());
            option.setOnCheckedChangeListener(new EditToggleListener(this, option));
            layout.addView(textview, inputParams());
            tag = new RowTag(item.getId(), textview);
        } else {
            tag = new RowTag(item.getId(), null);
        }
        option.setTag(tag);
    }

    // 添加单选组
    private RadioGroup addRadioGroup(SparseArray inputs, Integer cur) {
        // Button ids come from the array's keys; a null cur checks nothing, and -1 matches no key.
        RadioGroup group = (RadioGroup) View.inflate(activity, R.layout.activity_content_radio_group, null);
        int len = inputs.size();
        for (int i = 0; i < len; i++) {
            RadioButton rBtn = (RadioButton) View.inflate(activity, R.layout.activity_content_radio_item, null);
            int id = inputs.keyAt(i);
            rBtn.setId(id);
            rBtn.setText((CharSequence) inputs.valueAt(i));
            if (cur != null) {
                if (cur == id) {
                    rBtn.setChecked(true);
                }
            }
            group.addView(rBtn, radioItemParams());
        }
        layout.addView(group, fullWidthParams());
        return group;
    }

    // 创建多选组
    private View createCheckGroup(List inputs) {
        // The boxes sit in a plain vertical LinearLayout, and each one is added before bindOption
        // so its picture and input follow it.
        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        CheckBox option = null;
        Option item = null;
        int len = inputs.size();
        for (int i = 0; i < len; i++) {
            item = (Option) inputs.get(i);

            option = createCheckBox(item.getName());
            group.addView(option, checkBoxParams());
            bindOption(item, group, option);
        }
        layout.addView(group, fullWidthParams());
        return group;
    }

    // 创建单选组
    private RadioGroup createRadioGroup(List inputs) {
        RadioGroup group = null;
        Option item = null;
        // Each button's id is the option id, so getCheckedRadioButtonId reports the option id
        // directly; these ids must be unique in the activity, because getChoicesString and
        // validateChoices look them up with findViewById.
        group = (RadioGroup) View.inflate(activity, R.layout.activity_content_radio_group, null);
        int len = inputs.size();
        for (int i = 0; i < len; i++) {
            item = (Option) inputs.get(i);
            RadioButton option = (RadioButton) View.inflate(activity, R.layout.activity_content_radio_item, null);
            option.setId(item.getId());
            option.setText(item.getName());
            group.addView(option, radioItemParams());
            bindOption(item, group, option);
        }
        layout.addView(group, fullWidthParams());
        return group;
    }

    // 创建多选
    private CheckBox createCheckBox(String text) {
        CheckBox cBox = (CheckBox) View.inflate(activity, R.layout.activity_content_check, null);
        cBox.setText(text);
        return cBox;
    }

    // 创建输入框
    private EditText createTextInput(String text) {
        EditText editText = (EditText) View.inflate(activity, R.layout.activity_content_text, null);
        editText.setText(text);
        return editText;
    }

    // 新闻内容添加输入框
    private EditText addTextInput(String text) {
        EditText editText = createTextInput(text);
        layout.addView(editText, inputParams());
        return editText;
    }

    // 新闻内容添加图片
    private void addImage(String imageUrl, boolean isAdjust) {
        View view = createImageView(imageUrl, isAdjust);
        layout.addView(view);
    }

    // 创建图片
    private View createImageView(String imageUrl, boolean isAdjust) {
        // Only content images get the loaded listener, while every image gets the long-click and
        // touch listeners.
        View view = View.inflate(activity, R.layout.news_content_image, null);
        UnifiedImageView image = (UnifiedImageView) view.findViewById(R.id.imageNewsContent);
        if (isAdjust)
            image.setOnLoadedListener(new ImageReadyListener(this));
        image.loadImage(imageUrl, 2, UnifiedImageView.SOURCE_URL);
        image.setOnLongClickListener(new ImageLongClickListener(this));
        image.setOnTouchListener(new ImageTouchListener(this));

        return view;
    }

    // 按实际宽高比例调整至最适合屏幕宽度（只进行宽度固定的调整）
    void fitImageToWidth(UnifiedImageView image) {
        // Only images narrower than maxImageWidth are stretched, to the screen width less both
        // margins and 16 pixels, keeping the aspect ratio. Example: with screen 720 and margin 10,
        // a 300x200 bitmap is scaled by 684/300 to 684x456, while one 670 wide is left alone when
        // maxImageWidth is 660.
        try {
            // A drawable that is not a BitmapDrawable, or layout params that are not
            // RelativeLayout params, throw here and leave the image unchanged.
            Drawable drawable = image.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                // 获取图片的原始高度和宽度
                int picHeight = bitmap.getHeight();
                int picWidth = bitmap.getWidth();
                if (picWidth != 0 && picHeight != 0) {
                    // 调整太小的图片
                    if (picWidth < maxImageWidth) {
                        int newWidth = screenWidth - imageMarginLeftRight * 2 - 16;
                        float scaleWidth = (float) newWidth / picWidth;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
                        params.width = (int) (picWidth * scaleWidth);
                        params.height = (int) (picHeight * scaleWidth);
                        image.setLayoutParams(params);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    // 添加内容项
    private void addContentItems(ItemGroup item) {
        // The index picks the kind: 0 is text, 1 is an image URL, and anything else must carry a
        // Record, which becomes a link button.
        int len = item.getItems().size();
        for (int i = 0; i < len; i++) {
            ObjectItem cur = (ObjectItem) item.getItems().get(i);
            if (cur.getIndex() == 0) {
                addText(cur.getData().toString(), false, true);
            } else if (cur.getIndex() == 1) {
                addImage(cur.getData().toString(), true);
            } else {
                addLinkButton((Record) cur.getData());
            }
        }
    }

    // 添加链接
    private void addLinkButton(Record item) {
        View view = View.inflate(activity, R.layout.news_content_link, null);
        Button button = (Button) view.findViewById(R.id.buttonNewsLink);
        // An empty name keeps the button text from the layout.
        if (item.getName().length() > 0) {
            button.setText(item.getName());
        }
        button.setOnClickListener(new ActionClickListener(this, item));
        layout.addView(view);
    }

    private void initViews() {
        // The page layout is looked up in the activity, so its content view must already be set
        // before the constructor runs.
        layout = (LinearLayout) activity.findViewById(R.id.layoutNewsContent);
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        imageAdjustThreshold = activity.getResources().getDimensionPixelSize(R.dimen.news_content_image_adjust_threshold);
        imageMarginLeftRight = activity.getResources().getDimensionPixelSize(R.dimen.news_content_image_marginLeftRight);
        // Example: screen 720, threshold 20 and margin 10 give 720 - (20 + 10) * 2 = 660.
        maxImageWidth = screenWidth - (imageAdjustThreshold + imageMarginLeftRight) * 2;
    }

    private void initHelper() {
        imageDialog = new ImageDialog(activity);
    }

    // 填充父容器
    private LinearLayout.LayoutParams fullWidthParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    // 空白边距
    private void addBlankSpace() {
        View blank = View.inflate(activity, R.layout.activity_content_blank, null);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.activity_content_blank_height));
        layout.addView(blank, llParams);
    }

    // 内容文本参数
    private LinearLayout.LayoutParams textParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.news_content_text_margin);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    // 单选框item参数
    private RadioGroup.LayoutParams radioItemParams() {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_marginLeft);
        int topBottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_radio_item_margin);
        params.setMargins(margin, topBottomMargin, topBottomMargin, 0);
        return params;
    }

    // 多选框参数
    private LinearLayout.LayoutParams checkBoxParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_marginLeft);
        int topBottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_check_margin);
        params.setMargins(margin, topBottomMargin, topBottomMargin, 0);
        return params;
    }

    // 自定义输入框参数
    private RadioGroup.LayoutParams inputParams() {
        // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so these params fit an input
        // placed in the page layout, a radio group or a check group.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.more_user_input_layout_height));
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_text_marginLeftRight);
        int topBottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.activity_content_text_marginTopBottom);
        params.setMargins(margin, topBottomMargin, margin, topBottomMargin);
        return params;
    }
}
