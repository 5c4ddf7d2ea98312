/*
 * Lets the user edit a list of car plate entries, each made of a prefix character and a body, and
 * hands the finished list back over RxBusX. The list starts from the intent's "list" extra and is
 * shown through InvestCarNumAdapter. It is the one piece of state that the prefix picker, the add
 * button, the paste action and the confirm button all change in place before calling
 * notifyDataSetChanged. Tapping a row's prefix stores that row's index in position and opens a
 * wheel popup, and the popup's confirm writes the chosen prefix back into that row. Pasting parses
 * plate numbers out of clipboard text, skips ones already listed, drops blank rows and appends
 * entries up to a cap of 10.
 */
package com.evterix.epark.ui.activities.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestCarNumberDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.InvestCarEvent;
import com.evterix.epark.ui.adapters.InvestCarNumAdapter;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.wheelview.OnWheelChangedListener;
import com.evterix.epark.widget.wheelview.Wheel3DView;
import com.evterix.epark.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class InviteGuideCarNumActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private InvestCarNumAdapter adapter;
    private List<InvestCarNumberDto> list;

    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * Prefix characters offered by the wheel picker and accepted by the paste parser as the first
     * character of a plate; index 0 is the default prefix.
     */
    String[] startArray = {"京", "津", "冀", "沪", "渝", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼", "使", "领", "挂", "学", "警", "港", "澳"};
    /**
     * Chinese characters that may also appear inside a plate body when parsing pasted text; each
     * of them is also present in startArray.
     */
    String[] carBodyChineseArray = {"使", "领", "挂", "学", "警", "港", "澳"};
    @BindView(R.id.root)
    LinearLayout root;


    private PopupWindow mPopupWindow;
    /**
     * Prefix currently selected on the wheel; it is written into the row only when the popup's
     * confirm button is tapped.
     */
    private String endTime = "京";
    Wheel3DView wvEndTime;
    /**
     * Wheel index matching endTime; it is recomputed from the edited row's prefix each time the
     * popup opens.
     */
    private int currentIndex = 0;
    private int selectedIndex = 0;

    /**
     * Index into list of the row whose prefix is being edited; the adapter callback sets it before
     * showRightPop reads it.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_guide_car_num_layout);
        // Binding must happen before initRecycler, which uses the bound recycler, and before any
        // popup, which is anchored on root.
        ButterKnife.bind(this);

        initRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);

        // The adapter gets this same list object, so every later in-place edit of list shows up
        // after notifyDataSetChanged.
        list = initData();
        adapter = new InvestCarNumAdapter(context, list);

        recycler.setAdapter(adapter);
        recycler.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnJianClickListener(new InvestCarNumAdapter.OnJianClickListener() {
            @Override
            public void onJianClick(int positionn, View view) {
                position = positionn;
                // Closes the keyboard left open by a body field before the bottom popup is shown.
                hintKbTwo();
                showRightPop(view);
            }
        });
    }



    @OnClick({R.id.back, R.id.confirm_tv, R.id.add_car_number_rl, R.id.paste_car_number_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_car_number_rl:
                addNewCarNumber();
                break;
            case R.id.back:
                finish();
                break;
            // Confirm is refused while any row has an empty body; otherwise the whole list is
            // posted as an InvestCarEvent to RxBusX subscribers and this screen closes.
            case R.id.confirm_tv:
                hintKbTwo();
                if (isNullCarBody()) {
                    ToastUtils.showToast(context, "请添加完整车牌信息");
                    return;
                }
                InvestCarEvent investCarEvent = new InvestCarEvent();
                investCarEvent.setList(list);
                RxBusX.getInstance().post(investCarEvent);
                finish();
                break;
            case R.id.paste_car_number_rl:
                pasteCarNumbers();
                break;
        }
    }





    /**
     * Copies the rows from the serialized "list" extra, or adds one blank row when the extra is
     * absent; an empty extra list also gets one blank row, so the returned list is never empty and
     * the adapter has a row to edit.
     */
    protected ArrayList<InvestCarNumberDto> initData() {
        ArrayList<InvestCarNumberDto> items = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("list")) {
            ArrayList<InvestCarNumberDto> carNumbers = (ArrayList<InvestCarNumberDto>) intent.getSerializableExtra("list");

            items.addAll(carNumbers);
        } else {
            items.add(new InvestCarNumberDto());
        }
        if (items.isEmpty()) {
            items.add(new InvestCarNumberDto());
        }

        return items;
    }


    /**
     * Hides the soft keyboard for the focused view; it does nothing when no view has focus or the
     * focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Preselects the wheel on the edited row's current prefix by scanning startArray, falling back
     * to index 0 when the prefix is null or not listed. Example: a row with prefix "沪" matches
     * startArray[3], so the wheel opens on index 3.
     */
    private void showRightPop(View view) {
        currentIndex = 0;
        endTime = startArray[0];
        for (int i = 0; i < startArray.length; i++) {
            if (startArray[i].equals(list.get(position).getCarTop())) {
                currentIndex = i;
                endTime = startArray[i];
            }
        }
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_invite_car_picker_layout, null);

        mPopupWindow = PopupUtils.showOutsidePop(context, popupView, root, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Both close buttons dismiss the popup without touching the row.
        popupView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        wvEndTime = popupView.findViewById(R.id.place_wheel_end);
        wvEndTime.setVisibleItems(7);
        wvEndTime.setLineSpace(DensityUtil.dip2px(context, 25));
        wvEndTime.setEntries(startArray);
        LogUtil.logI("currentIndex1111 = " + currentIndex);
        wvEndTime.setCurrentIndex(currentIndex);
        // Only tracks the scrolled-to item; list is not changed until the confirm button is
        // tapped.
        wvEndTime.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wv, int newid, int newindex) {
                endTime = (String) wvEndTime.getItem(newindex);
                currentIndex = newindex;
                LogUtil.logI("currentIndex = " + currentIndex);
            }
        });

        popupView.findViewById(R.id.book_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the wheel's choice into the row recorded in position when the popup was
                // opened.
                list.get(position).setCarTop(endTime);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * Returns true as soon as any row's body is null or empty, as judged by
     * StringUtil.isNullOrEmpty; an empty list gives false.
     */
    private boolean isNullCarBody() {
        boolean isNull = false;
        for (int i = 0; i < list.size(); i++) {
            if (StringUtil.isNullOrEmpty(list.get(i).getCarBody())) {
                isNull = true;
                break;
            }
        }

        return isNull;
    }

    /**
     * A new blank row is added only when every existing row has a body and fewer than 10 rows
     * exist, so at most one blank row is created this way.
     */
    private void addNewCarNumber() {
        hintKbTwo();
        if (isNullCarBody()) {
            ToastUtils.showToast(context, "请添加完整车牌信息");
            return;
        }
        if (list.size() >= 10) {
            ToastUtils.showToast(context, "最多添加10个车牌");
            return;
        }
        list.add(new InvestCarNumberDto());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the clipboard, parses plates from it and appends them; a toast is shown and nothing
     * changes when no plate is found.
     */
    private void pasteCarNumbers() {
        hintKbTwo();
        String clipboardText = getClipboardText();
        List<InvestCarNumberDto> carNumberModels = carNumberModelsFromText(clipboardText);
        if (carNumberModels.isEmpty()) {
            ToastUtils.showToast(context, "未识别到车牌号");
            return;
        }
        appendCarNumberModels(carNumberModels);
    }

    /**
     * Returns the first clip item coerced to text, or an empty string when there is no clipboard
     * service, no clip, no items, null text or any exception.
     */
    private String getClipboardText() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
                return "";
            }
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() == 0) {
                return "";
            }
            CharSequence clipboardText = clipData.getItemAt(0).coerceToText(context);
            return clipboardText == null ? "" : clipboardText.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Example: list holds "京A12345" and one blank row, and the paste yields "京A12345" and
     * "沪B67890". Only "沪B67890" is new, the blank row is removed, list ends as the two plates and
     * the toast reports 1 added.
     */
    private void appendCarNumberModels(List<InvestCarNumberDto> sourceList) {
        List<InvestCarNumberDto> newItems = new ArrayList<>();
        for (InvestCarNumberDto item : sourceList) {
            if (!containsCarNumberModel(item)) {
                newItems.add(item);
            }
        }

        // Blank rows are removed only when something new will be added, so a paste of only
        // existing plates leaves the placeholder row in place.
        if (!newItems.isEmpty()) {
            removeEmptyCarNumberModels();
        }

        int addedCount = 0;
        for (InvestCarNumberDto item : newItems) {
            // Stops at 10 rows; new items past the cap are dropped silently apart from the count
            // in the toast.
            if (list.size() >= 10) {
                break;
            }
            // Fresh DTOs are added instead of the parsed objects, copying only the prefix and
            // body.
            InvestCarNumberDto carNumberDto = new InvestCarNumberDto();
            carNumberDto.setCarTop(item.getCarTop());
            carNumberDto.setCarBody(item.getCarBody());
            list.add(carNumberDto);
            addedCount++;
        }

        if (list.isEmpty()) {
            list.add(new InvestCarNumberDto());
        }
        adapter.notifyDataSetChanged();

        // The toast picks the added count first, then the 10-row cap, and otherwise reports that
        // every parsed plate was already in the list.
        if (addedCount > 0) {
            ToastUtils.showToast(context, "已添加" + addedCount + "个车牌号");
        } else if (list.size() >= 10) {
            ToastUtils.showToast(context, "最多添加10个车牌");
        } else {
            ToastUtils.showToast(context, "车牌号已存在");
        }
    }

    // Finds plate numbers in free text: a province prefix followed by 5 to 7 body characters.
    private List<InvestCarNumberDto> carNumberModelsFromText(String text) {
        List<InvestCarNumberDto> items = new ArrayList<>();
        if (StringUtil.isNullOrEmpty(text)) {
            return items;
        }

        // Uppercasing with Locale.ROOT lets lowercase letters in the text match the A to Z check
        // in isCarBodyChar.
        String normalizedText = text.toUpperCase(Locale.ROOT);
        Set<String> carNumbers = new HashSet<>();
        int index = 0;
        // Scans one char at a time until a char from startArray is found, then tries to read a
        // body right after it.
        while (index < normalizedText.length()) {
            String province = normalizedText.substring(index, index + 1);
            if (!isProvince(province)) {
                index++;
                continue;
            }

            StringBuilder carBodyBuilder = new StringBuilder();
            int carBodyIndex = index + 1;
            // Reads body chars greedily and stops at 7 chars or at the first char that is not a
            // digit, an uppercase letter or one of carBodyChineseArray.
            while (carBodyIndex < normalizedText.length() && carBodyBuilder.length() < 7) {
                String carBodyCharacter = normalizedText.substring(carBodyIndex, carBodyIndex + 1);
                if (!isCarBodyChar(carBodyCharacter)) {
                    break;
                }
                carBodyBuilder.append(carBodyCharacter);
                carBodyIndex++;
            }

            // Bodies shorter than 5 chars are rejected and the scan resumes at the next char.
            // Example: "粤b12345x" becomes "粤B12345X" with body "B12345X" (7 chars), while "京A12"
            // yields nothing.
            if (carBodyBuilder.length() >= 5) {
                String carNumber = province + carBodyBuilder.toString();
                // The set drops a plate repeated within the same text, so each plate is returned
                // once.
                if (carNumbers.add(carNumber)) {
                    InvestCarNumberDto dto = new InvestCarNumberDto();
                    dto.setCarTop(province);
                    dto.setCarBody(carBodyBuilder.toString());
                    items.add(dto);
                }
                // After a match the scan jumps past the consumed body, so chars inside it are not
                // read again as a prefix.
                index = carBodyIndex;
            } else {
                index++;
            }
        }
        return items;
    }

    /**
     * Matches by full prefix-plus-body text against the current list only; duplicates within the
     * parsed batch were already removed by the parser.
     */
    private boolean containsCarNumberModel(InvestCarNumberDto item) {
        String newCarNumber = getFullCarNumber(item);
        for (InvestCarNumberDto dto : list) {
            if (newCarNumber.equals(getFullCarNumber(dto))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null prefix or body counts as an empty string, so a blank row's full number is just its
     * prefix.
     */
    private String getFullCarNumber(InvestCarNumberDto item) {
        String carTop = item.getCarTop() == null ? "" : item.getCarTop();
        String carBody = item.getCarBody() == null ? "" : item.getCarBody();
        return carTop + carBody;
    }

    private void removeEmptyCarNumberModels() {
        // Walks backwards so removing an entry does not shift the indices still to be checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (StringUtil.isNullOrEmpty(list.get(i).getCarBody())) {
                list.remove(i);
            }
        }
    }

    private boolean isProvince(String character) {
        for (String str : startArray) {
            if (str.equals(character)) {
                return true;
            }
        }
        return false;
    }

    private boolean isCarBodyChar(String character) {
        // Only the first char is examined, and only ASCII digits and uppercase letters pass the
        // range checks.
        char c = character.charAt(0);
        return (c >= '0' && c <= '9')
                || (c >= 'A' && c <= 'Z')
                || isCarBodyChinese(character);
    }

    private boolean isCarBodyChinese(String character) {
        for (String str : carBodyChineseArray) {
            if (str.equals(character)) {
                return true;
            }
        }
        return false;
    }

}
