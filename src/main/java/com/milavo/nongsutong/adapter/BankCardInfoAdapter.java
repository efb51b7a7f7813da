/*
 * Fills each bank-card row from a card record, showing only parts of the card and ID numbers. Taps
 * on the update button go to the adapter's item-child click handling.
 */
package com.milavo.nongsutong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.R;

public class BankCardInfoAdapter extends BaseQuickAdapter<BankCardInfo> {
    public BankCardInfoAdapter() {
        super(R.layout.item_bank_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {
        // depositBankName must contain "·". The part before it is the bank and the part after it
        // is the card type, so "BankA·Debit" gives "BankA" and "Debit"; with no "·", index 1
        // throws. bankCardNo needs at least 4 characters and idCard at least 4, since only the
        // last four card characters and the ID's first three and last four reach the format
        // strings.
        helper.setText(R.id.tv_bank, item.depositBankName.split("·")[0])
                .setText(R.id.tv_card_type, item.depositBankName.split("·")[1])
                .setText(R.id.tv_card_num, mContext.getString(R.string.bank_card_num_1, item.bankCardNo.substring(item.bankCardNo.length() - 4)))
                .setText(R.id.et_name, item.realName)
                .setText(R.id.et_id_no, mContext.getString(R.string.bank_card_num_2, item.idCard.substring(0, 3), item.idCard.substring(item.idCard.length() - 4)))
                .setText(R.id.tv_card_no, mContext.getString(R.string.bank_card_last, item.bankCardNo.substring(item.bankCardNo.length() - 4)))
                .setText(R.id.tv_bank_name, item.depositBankName)
                .setText(R.id.tv_bank_address, item.provinceName + item.cityName)
                .setText(R.id.et_bank_detail_address, item.subBankName)
                .setText(R.id.et_phone, item.mobile)
                .setOnClickListener(R.id.tv_update, new OnItemChildClickListener());
    }
}
