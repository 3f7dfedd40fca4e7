/*
 * Fills flash-sale rows: title, sale price, supplier name, image, struck-through original price,
 * and a claimed percentage shown both as text and on a ProgressButtonWite. The percentage is
 * receive_number over total_number, times 100, rounded. Each bind overwrites the adapter-wide
 * fields myDataBean and progress_btn_white with the current row's item and button. The inner
 * ProgressTask reads those fields, so it acts on whichever row was bound last. ProgressTask raises
 * the item's stored progress value one step every 50 ms up to its target and pushes each step to
 * the button.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ProgressButtonWite;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * <p>描述：自定义秒杀方法自定义布局<p>
 */
public class MiaoShaAdapter extends BaseRecyclerViewAdapter<MiaoShaJB.DataBean> {
    private static final String TAG = "MiaoShaAdapter";
    private ProgressButtonWite progress_btn_white;
    private String[] texts;
    private int int_mProgress;
    /**
     * Item from the most recent bindData call. ProgressTask reads and updates its stored progress
     * value.
     */
    MiaoShaJB.DataBean myDataBean;
    int start_progress = 0;
    private ProgressTask progressTask;//推荐的进度条

    public MiaoShaAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_miao_sha_shouye);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, MiaoShaJB.DataBean miaoshaJB_dataBean) {
        // Kept so a later ProgressTask has an item to animate. It is replaced on every bind,
        // including rebinding of recycled rows.
        myDataBean = miaoshaJB_dataBean;
        viewHolderHelper.setText(R.id.tv_hot_sale_recommend_miaosha, miaoshaJB_dataBean.getTitle());//商品名
        // Every item in this list is a flash sale, so the badge is always shown.
        viewHolderHelper.getImageView(R.id.skill_tv_hot_sale_recommend_miaosha).setVisibility(View.VISIBLE);//推荐
        viewHolderHelper.setText(R.id.tv_price_hot_sale_goods_miaosha, "￥" + miaoshaJB_dataBean.getSkill_price());//秒杀价格
        viewHolderHelper.setText(R.id.iv_company_name_tv_hot_sale_miaosha, miaoshaJB_dataBean.getDistributorInfo().getName());//供货商名称
        ImageView imageView_miaosha = viewHolderHelper.getImageView(R.id.hot_sale_img_miaosha);//商品图片
        ImageLoader.getInstance().displayImage(miaoshaJB_dataBean.getGoodsInfo().getThumb(), imageView_miaosha);
        //图片缓存配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        // Shared field, like myDataBean. After this line it points at the button of the row being
        // bound.
        progress_btn_white = viewHolderHelper.getView(R.id.progress_btn_white);
        progress_btn_white.setType(0);
        int total_number = Integer.valueOf(miaoshaJB_dataBean.getTotal_number());//为秒杀总数
        int receive_number = Integer.valueOf(miaoshaJB_dataBean.getReceive_number());//为已抢数量
        Log.w(TAG, "bindData: " + miaoshaJB_dataBean.getGoods_id() + "total_number=" + total_number + "receive_number=" + receive_number);
        // The float cast avoids integer division. For example, 30 claimed of 120 gives 0.25, then
        // 25.0, shown as 已抢25%. A total of 0 gives NaN or Infinity, which Math.round turns into 0
        // or Integer.MAX_VALUE.
        float mProgress = (float) receive_number / total_number;
        mProgress = mProgress * 100;//已抢秒杀数除以总秒杀数
        TextView textView_qiaing = viewHolderHelper.getTextView(R.id.tv_have_recived_miaosha);
        int start_progress = Math.round(mProgress);
        viewHolderHelper.setText(R.id.tv_have_recived_miaosha, "已抢" + start_progress + "%");
        TextView textView_privce = viewHolderHelper.getTextView(R.id.tv_price_hot_sale_goods_miaosha2);//带删除线的原价
        // The strikethrough span covers the whole string, currency sign included. Its exclusive
        // flags mean any text inserted at either end is not struck through.
        SpannableString spannableString = new SpannableString("￥" + miaoshaJB_dataBean.getGoods_price());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_privce.setText(spannableString);
        // The button gets the same rounded value as the text, so the two always agree.
        progress_btn_white.updateProgress(Math.round(mProgress));

    }
    /**
     * 这个自定义类继承AsyncTask
     * AsyncTask是一种简化线程的方式
     * AsyncTask的最大特点就是可以将异步线程的执行结果与主线程做同步
     * */
    public class ProgressTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Target percentage the task climbs toward.
         */
        int mProgress;

        public ProgressTask(int progress) {//获取到的进度数量
            this.mProgress = progress;
            Log.w("当前进度条值", "mProgress：" + mProgress);
        }

        //异步进程中的修改AnyncTask对应的布局
        @Override
        protected Void doInBackground(Void... params) {
            // The climb starts from the value saved on the item, so a later run continues from
            // where the last one stopped. For example, saved 20 and target 25 give five steps of
            // 50 ms, ending with 25 saved. A target above 100 or a negative saved value ends the
            // task without a step.
            int progressValue = myDataBean.getProgressValue();//上次的进度值
            while (progressValue < mProgress && mProgress <= 100) {
                if (progressValue < 0) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressValue++;
                // publishProgress hands the step to onProgressUpdate, which runs on the main
                // thread.
                publishProgress(progressValue);//修改ui
                progress_btn_white.updateProgress(progressValue);
                // Saving each step keeps the item's value in line with what the button shows if
                // the task stops early.
                myDataBean.setProgressValue(progressValue);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result){
            // Runs on the main thread after the loop ends, making the button clickable again.
            progress_btn_white.setClickable(true);
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            // Only one value is published per call, so values[0] is the latest step.
            progress_btn_white.updateProgress(values[0]);
        }
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        // Registers the buy button as a child click source, so taps on it reach the adapter's
        // child-click listener apart from the row click.
        viewHolderHelper.setItemChildClickListener(R.id.bt_bying_moment_miaosha);//买了这件商品的相应点击
    }
}
