/*
 * Uploads a queue of local files one at a time with UploadManager while a ZProgressHUD shows
 * progress. startImageUpload resets the shared queue state and posts a message, and from then on
 * handler drives every step. uploadfiles starts the item at nCurIndex on a worker thread, the
 * completion callback posts success or failure, and success advances the index and calls
 * uploadfiles again. Once the index passes the end, appendOssFileName gathers the remote keys into
 * JSON and hands them to the OnOSSFileUploadFinish callback.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.uploadItem;
import com.zaldelor.cashregister.widget.ZProgressHUD;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtils {
    private List<String> mImageList;
    private String token;
    private OnOSSFileUploadFinish mOnOSSFileUploadFinish;

    private final int COMPRESS_SUCCESS=2;
    private final int MSG_UPLOAD_SUCCESS=3;
    private final int MSG_UPLOAD_FAILED=4;
    private final int MSG_UPLOAD_PROGRES=5;
    public ZProgressHUD pd=null;
    /**
     * Index into uploadlist of the item being sent. The success and progress messages both read
     * it, which relies on only one upload running at a time.
     */
    private int nCurIndex=0;
    private String localiamg;
    private String videoIamg;
    private String video;//视频文件
    private UploadManager uploadManager;
    private ArrayList<uploadItem> uploadlist;
    private List<String> compressedFiles;
    /**
     * Resets the index, queue, token and callback before posting COMPRESS_SUCCESS. A second call
     * while uploads are pending overwrites this shared state.
     */
    public void startImageUpload(Context context,String token, List<String> mImageList, OnOSSFileUploadFinish mOnOSSFileUploadFinish){
        nCurIndex=0;
        uploadlist=new ArrayList<uploadItem>();
        this.compressedFiles=new ArrayList<>();
        this.token=token;
        this.mImageList=mImageList;
        this.mOnOSSFileUploadFinish=mOnOSSFileUploadFinish;
       if(pd==null){
           pd = ZProgressHUD.getInstance(context);
       }
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        handler.sendEmptyMessage(COMPRESS_SUCCESS);
    }
    /**
     * Uses the looper of the thread that constructs UploadUtils, so messages from the upload
     * threads are handled there, one at a time and in order.
     */
    Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COMPRESS_SUCCESS:
                    // Every path is offered to AddPhoto, which drops paths beginning with "http".
                    for(int i=0;i<mImageList.size();i++){
                        AddPhoto(mImageList.get(i));
                    }
                    UploadUtils.this.uploadfiles();
                    break;
                case MSG_UPLOAD_SUCCESS: {
                    // nCurIndex still points at the item that just finished, because the next
                    // upload starts only after this step.
                    uploadItem curitem =uploadlist.get(nCurIndex);
                    curitem.setIsUploaded(true);
                    nCurIndex++;
                    UploadUtils.this.uploadfiles();//递归调用
                    break;
                }
                case MSG_UPLOAD_FAILED: {
                    Bundle mBundle=msg.getData();
                    String errors=mBundle.getString("error");
                    // A failure ends the chain: the HUD closes, later items are not sent and
                    // OnUploadFinish is not called.
                    T.show(errors);
                    if (pd != null) {
                        pd.dismiss();
                    }
                    break;
                }
                case MSG_UPLOAD_PROGRES:
                    if(pd!=null){


                                /*
                                * title:上传第几张/视频文件
                                * */
                                Bundle mBundle=msg.getData();
                                double currentSize = mBundle.getDouble("currentSize");
                                // Keeps two decimal places, so 42.5 is shown as "42.50" before "%"
                                // is appended.
                                DecimalFormat df=new DecimalFormat("######0.00");
                                String tmp = uploadlist.get(nCurIndex).getType();
                                String msginfo= Utils.getContext().getString(R.string.uploading);
                                int number=nCurIndex+1;
                                // Image items show their 1-based position, e.g. nCurIndex 2
                                // reports the third image. Video items show a fixed video text,
                                // and any other type keeps the uploading string resource.
                                if(tmp.equals("image")){
                                    msginfo="上传第"+number+"张图片  ";
                                }
                                else if(tmp.equals("video")){
                                    msginfo="上传视频文件  ";
                                }
                                String msgString=msginfo+df.format(currentSize)+"%";
                                pd.setMessage(msgString);
                            }

                    break;
            }}

    };

    /*
         * 功能：添加图片文件
         * 参数：src-文件路径
         * 返回：无
         * */
    public void AddPhoto(String src) {
        uploadItem item = new uploadItem("image");
        item.setLocalfile(src);
        // Paths beginning with "http" count as already remote and are not queued, and src must
        // have at least four characters for substring. The remote key is android/product, then
        // five random letters and the current millis, then .jpg.
        if(!src.substring(0,4).equals("http")){
            String des = "android/product"+getStringNow()+".jpg";
            item.setIsUploaded(false);
            item.setRemotefile(des);
            uploadlist.add(item);
        }
    }

    private void addvideofile(String videoFile) {
        uploadItem videoItem=new uploadItem("video");//添加视频
        videoItem.setLocalfile(videoFile);
        // Videos follow the same rule, keyed under videos/ with an .mp4 suffix.
        if(!videoFile.substring(0,4).equals("http")){
            String videoString ="videos/"+getStringNow()+".mp4";
            videoItem.setIsUploaded(false);
            videoItem.setRemotefile(videoString);
            uploadlist.add(videoItem);
        }
    }

    /*
         * 功能：上传文件
         * 参数：无
         * 返回：无
         * */
    private void uploadfiles() {
        // Skips items already marked uploaded and starts the first pending one. When the index
        // reaches the end, it dismisses the HUD and reports the results.
        if(nCurIndex<uploadlist.size()){
            String localfile=uploadlist.get(nCurIndex).getLocalfile();
            String remotefile=uploadlist.get(nCurIndex).getRemotefile();
            if(uploadlist.get(nCurIndex).getIsUploaded()){
                nCurIndex++;
                uploadfiles();//递归调用
            }
            else{
                uploadFile(localfile,remotefile);
            }
        }
        else{
            if (pd != null) {
                pd.dismiss();
            }
            appendOssFileName();
        }
    }


    public void appendOssFileName() {

        if (uploadlist!=null){
            localiamg="";
            videoIamg="";
            JSONArray mJSONArray=new JSONArray();

            for(int i=0;i<uploadlist.size();i++){
                uploadItem item=uploadlist.get(i);
                if(item.getType().equals("image")){
                    try {
                        JSONObject mJSONObject=new JSONObject();
                        // Two images give [{"cameraImg":"keyA"},{"cameraImg":"keyB"}]. With no
                        // images, localiamg stays "".
                        mJSONObject.put("cameraImg",item.getRemotefile());
                        mJSONArray.put(mJSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if(item.getType().equals("video")){
                    // With several videos, the last key wins. If none is queued, the field keeps
                    // whatever it already held.
                    video=item.getRemotefile();
                }
            }

            if(mJSONArray.length()!=0){
                localiamg=mJSONArray.toString();
            }
        }
        mOnOSSFileUploadFinish.OnUploadFinish(localiamg,video,videoIamg);
    }

    private void uploadFile(String localFile,String outputobjectname) {

        // Created once, then reused for every later file sent by this instance.
        if(uploadManager==null){
            uploadManager= new UploadManager();
        }
        UpProgressHandler uploadProgressHandler=new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Message msg = Message.obtain();
                Bundle mBundle=new Bundle();
                mBundle.putDouble("currentSize",percent);
                msg.setData(mBundle);
                msg.what = MSG_UPLOAD_PROGRES;
                handler.sendMessage(msg);
            }
        };
        // Only the progress handler is set. It forwards each percent to handler as
        // MSG_UPLOAD_PROGRES.
        final UploadOptions uploadOptions=new UploadOptions(null, null, false, uploadProgressHandler, null);
        // Each put runs on a new thread. Its completion posts success or failure back to handler,
        // which continues or stops the chain.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                uploadManager.put(localFile, outputobjectname, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(info.isOK()){
                            handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                        }else{
                            Message msg = Message.obtain();
                            Bundle mBundle=new Bundle();
                            mBundle.putString("error","上传失败");
                            msg.setData(mBundle);
                            msg.what = MSG_UPLOAD_FAILED;
                            handler.sendMessage(msg);
                        }
                    }
                }, uploadOptions);
            }
        });
        thread.start();
    }

    public static String getStringNow(){
        // Five random letters followed by the current millis, so two keys made in the same
        // millisecond still almost surely differ.
        String uid=getRandomString(5)+System.currentTimeMillis();
        return uid;
    }

    /**生成随机字符串*/
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer buf = new StringBuffer(str);

        StringBuffer sb = new StringBuffer();
        // Each character is drawn uniformly from the 52 ASCII letters, and length 0 returns "".
        Random r = new Random();
        int range = buf.length();
        for (int i = 0; i < length; i++) {
            sb.append(buf.charAt(r.nextInt(range)));
        }
        return sb.toString();
    }

    public interface OnOSSFileUploadFinish{
        void OnUploadFinish(String images,String video,String videoIamg);
    }
}
