/*
 * Lets the user add or edit one tableware type entry carried in the "bean" Intent extra. initData
 * injects the presenter, fills the inputs when the entry is an update, and installs length caps on
 * the inputs. The save button runs checkData, which writes the parsed inputs back into the same
 * entity. Depending on the entity's isNeedSubmit flag, the entity is either returned at once
 * through setResult or sent to the presenter after a short delay. In that second case,
 * addTablewareType or updateTablewareType closes the screen on success. The type name can only be
 * picked from the list that showTbType presents.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.component.DaggerTablewareComponent;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TablewareTypeEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.TablewarePresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.UnitHelpService;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.util.List;

public class TablewareAddActivity extends BaseActivity<TablewarePresenter> implements TablewareContract.View {


  @BindView(R.id.id_to_next) TextView mSave;
  @BindView(R.id.id_tv_title1) TextView mTvTitle1;
  @BindView(R.id.id_tv_title2) TextView mTvTitle2;
  @BindView(R.id.id_tv_title3) TextView mTvTitle3;
  @BindView(R.id.id_tb_type) TextView mTbType;
  @BindView(R.id.id_tb_price) EditText mTbPrice;
  @BindView(R.id.id_tb_num) EditText mTbNum;
  @BindView(R.id.id_tb_has_num) EditText mTbHasNum;

  /**
   * Loading dialog created in submitRestTb and dismissed by either presenter callback; it stays
   * null until the first submission.
   */
  private QMUITipDialog tipDialog;
  private QMUIListPopup mListPopup;


  /**
   * The entry being edited. The default instance is replaced in initData by the Intent extra, and
   * that same object is handed back to the caller.
   */
  private TablewareTypeEntity tbEntity = new TablewareTypeEntity();

  @Override public void addTablewareType(Integer rtpId) {
    if (tipDialog != null && tipDialog.isShowing()) {
      tipDialog.dismiss();
    }
    // A non-negative id counts as success, and the new id is stored on the entity before it is
    // returned. A negative id only closes the dialog and keeps the screen open for another try.
    if(rtpId>=0){
      tbEntity.setRtpId(rtpId);
      Intent mIntent = new Intent();
      mIntent.putExtra("bean", tbEntity);
      setResult(RESULT_OK, mIntent);
      finish();
    }
  }

  @Override public void updateTablewareType(boolean isSuccess) {
    if (tipDialog != null && tipDialog.isShowing()) {
      tipDialog.dismiss();
    }
    if(isSuccess){
      Intent mIntent = new Intent();
      mIntent.putExtra("bean", tbEntity);
      setResult(RESULT_OK, mIntent);
      finish();
    }
  }

  @Override public void deleteTablewareType(boolean success) {

  }

  @Override protected void createView(Bundle savedInstanceState) {
    setContentView(R.layout.layout_my_rest_tb_list_item_add);
  }

  @Override protected void initData() {
    // Injection must happen before anything uses mPresenter, so it runs first.
    DaggerTablewareComponent.builder().appComponent(appComponent).tablewareModule(new TablewareModule(this)).build().inject(this);
    tbEntity = (TablewareTypeEntity) this.getIntent().getSerializableExtra("bean");
    if (tbEntity.isUpdate()) {
      setHeaterTitle(getString(R.string.update_tb_type));
      mTbType.setText(tbEntity.getTbTypeName());
      mTbPrice.setText((Utils.formatDoubleToString(tbEntity.getTbPrice())));
      mTbNum.setText((Utils.getStringForNumber(tbEntity.getTbNum())));
      // A remaining count is shown only when it is set (zero or more), as the list shows it.
      if (tbEntity.getHaveTbNum() != null && tbEntity.getHaveTbNum() >= 0) {
        mTbHasNum.setText(Utils.getStringForNumber(tbEntity.getHaveTbNum()));
      }
    } else {
      setHeaterTitle(getString(R.string.add_tb_type));
    }
    // isNeedSubmit chooses both the button label here and, in onClick, whether saving goes through
    // the presenter or only back to the caller.
    if (tbEntity.isNeedSubmit()) {
      mSave.setText(getString(R.string.save));
    } else {
      mSave.setText(getString(R.string.complete));
    }
    initUnit();
    initEvent();
  }

  /**
   * 初始化各项事件
   */
  private void initEvent() {
    // Each watcher caps its field by trimming after an overlong edit: the price keeps 8 characters
    // and the counts keep 4. For example, typing a ninth digit after "12345678" gives "123456789",
    // which is cut back to "12345678" with the cursor at the end. The setText call fires the
    // watcher again, but the shorter text is under the limit, so it stops there.
    mTbPrice.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String temp = s.toString();
        if (!TextUtils.isEmpty(temp) && temp.length() >= 9) {
          temp = temp.substring(0, 8);
          mTbPrice.setText(temp);
          mTbPrice.setSelection(mTbPrice.getText().toString().length());
        }
      }
    });


    mTbNum.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String temp = s.toString();
        if (!TextUtils.isEmpty(temp) && temp.length() >= 5) {
          temp = temp.substring(0, 4);
          mTbNum.setText(temp);
          mTbNum.setSelection(mTbNum.getText().toString().length());
        }
      }
    });


    mTbHasNum.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String temp = s.toString();
        if (!TextUtils.isEmpty(temp) && temp.length() >= 5) {
          temp = temp.substring(0, 4);
          mTbHasNum.setText(temp);
          mTbHasNum.setSelection(mTbHasNum.getText().toString().length());
        }
      }
    });
  }

  @OnClick({R.id.id_to_last, R.id.id_to_next, R.id.id_tb_type})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.id_to_last:
        finish();
        break;

      case R.id.id_to_next:
        // Nothing is sent or returned until checkData passes, and only then does the entity carry
        // the parsed price and counts.
        if (checkData()) {
          if (tbEntity.isNeedSubmit()) {
            submitRestTb();
          } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("bean", tbEntity);
            setResult(RESULT_OK, mIntent);
            finish();
          }
        }
        break;

      case R.id.id_tb_type:
        // The type cannot be typed in; the presenter loads the list and answers through
        // showTbType.
        mPresenter.getTbTypeList();
        break;

      default:
        break;
    }
  }

  /**
   * 提交餐具
   */
  private void submitRestTb() {
    // The tip dialog stays up until a presenter callback dismisses it. The request is posted 700
    // ms later on the UI thread through mTbType, and the entity is converted to a request body at
    // that moment rather than when save was pressed.
    tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在提交").create();
    tipDialog.show();
    mTbType.postDelayed(new Runnable() {
      @Override public void run() {
        if (tbEntity.isUpdate()) {
          mPresenter.updateTablewareType(Utils.entityToRequestBody(tbEntity));
        } else {
          mPresenter.addTablewareType(Utils.entityToRequestBody(tbEntity));
        }
      }
    }, 700);
  }

  /**
   * 校验数据
   */
  private boolean checkData() {
    // Checks run in order and stop at the first failure with a toast: a type is chosen, the price
    // is present after spaces are removed and is numeric, and the count is present and not
    // negative. The entity's price and counts are changed only after all of these pass.
    if (TextUtils.isEmpty(tbEntity.getTbTypeName())) {
      ToastUtils.toastMessage(mContext, getString(R.string.my_restaurant_tbType_notice));
      return false;
    }

    String mTbPriceStr = mTbPrice.getText().toString().replace(" ", "");
    if (TextUtils.isEmpty(mTbPriceStr)) {
      ToastUtils.toastMessage(mContext, getString(R.string.please_input_tbPrice));
      return false;
    }
    if (!Utils.isDoubleOrFloat(mTbPriceStr)) {
      ToastUtils.toastMessage(mContext, getString(R.string.please_input_tbPrice_notice));
      return false;
    }
    String mTbNumStr = mTbNum.getText().toString();
    if (TextUtils.isEmpty(mTbNumStr)) {
      ToastUtils.toastMessage(mContext, UnitHelpService.formatUnitText(mContext, getString(R.string.my_restaurant_tbNum_notice1)));
      return false;
    }
    if (Integer.valueOf(mTbNumStr) < 0) {
      ToastUtils.toastMessage(mContext, UnitHelpService.formatUnitText(mContext, getString(R.string.my_restaurant_tbNum_notice2)));
      return false;
    }
    tbEntity.setTbNum(Integer.valueOf(mTbNumStr));
    tbEntity.setTbPrice(Double.valueOf(mTbPriceStr));
    String mHasTbTypeNum = mTbHasNum.getText().toString();
    // An empty remaining count, or one equal to the not-set text, is stored as null, so the entry
    // carries no remaining count rather than zero.
    if (TextUtils.isEmpty(mHasTbTypeNum) || mHasTbTypeNum.equals(getString(R.string.tb_no_set))) {
      tbEntity.setHaveTbNum(null);
    } else {
      tbEntity.setHaveTbNum(Integer.valueOf(mHasTbTypeNum));
    }
    return true;
  }

  /**
   * 展示餐具类型
   */
  @Override public void showTbType(boolean isSelect, List<TbTypeEntity> mTbTypeEntities) {
    // An empty or null list shows a toast and opens no dialog.
    if (mTbTypeEntities == null || mTbTypeEntities.size() == 0) {
      ToastUtils.toastMessage(mContext, "暂无可选的餐具类型");
      return;
    }
    // Menu rows follow list order, so the tapped index maps straight back to the matching entity
    // when a row is picked.
    String[] types = new String[mTbTypeEntities.size()];
    for (int i = 0; i < mTbTypeEntities.size(); i++) {
      types[i] = mTbTypeEntities.get(i).getTypeName();
    }
    new QMUIDialog.MenuDialogBuilder(mContext).addItems(types, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        mTbType.setText(mTbTypeEntities.get(which).getTypeName());
        tbEntity.setTbTypeName(mTbTypeEntities.get(which).getTypeName());
        dialog.dismiss();
      }
    }).create(R.style.QMUI_Dialog).show();

  }

  /**
   * 初始化单位设置
   */
  private void initUnit() {
    // Each title is passed through UnitHelpService.formatUnitText so the labels carry the unit
    // text.
    mTvTitle1.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tbPrice)));
    mTvTitle2.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tbNum)));
    mTvTitle3.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tb_remain)));
  }
}
