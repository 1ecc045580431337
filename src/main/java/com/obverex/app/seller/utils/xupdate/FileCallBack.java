/*
 * OkHttpUtils callback that writes a response body to a file and reports download progress.
 * parseNetworkResponse hands the response to saveFile, which creates the destination folder if it
 * is missing, streams the body into destFileDir/destFileName in 2048-byte chunks, and posts each
 * progress update through OkHttpUtils' delivery executor, so subclasses receive inProgress there
 * rather than on the reading thread.
 */
package com.obverex.app.seller.utils.xupdate;

import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileCallBack extends Callback<File>
{
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    /**
     * Receives the fraction of bytes written so far and the body length; for example, after 4096
     * of 10240 bytes it gets 0.4 and 10240.
     */
    public abstract void inProgress(float progress, long total);


    public FileCallBack(String destFileDir, String destFileName)
    {
        this.destFileDir  = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException
    {
        return saveFile(response);
    }

    public File saveFile(Response response)throws IOException
    {

        InputStream is = null;
        byte[] buf     = new byte[2048];
        int len        = 0;
        FileOutputStream fos =null;
        try
        {
            is = response.body().byteStream();
            // OkHttp reports -1 here when the server sends no length, and the progress fraction
            // then comes out negative.
            final long total = response.body().contentLength();
            long sum = 0;

            L.e(total+"");

            File dir = new File(destFileDir);
            if (!dir.exists())
            {
                // mkdirs also creates missing parent folders; its result is unchecked, so a
                // failure shows up when the FileOutputStream cannot be opened.
                dir.mkdirs();
            }

            File file = new File(dir, destFileName);
             // An existing file with this name is overwritten, not appended to.
             fos = new FileOutputStream(file);

            while(( len=is.read(buf)) != -1)
            {
                sum += len;
                fos.write(buf,0,len);
                // Each chunk gets its own final copy for the Runnable, since sum keeps growing
                // while the posted task waits to run.
                final long finalSum = sum;

                // Converting to float before dividing avoids long division, which would give 0
                // until the last chunk; 1024 of 4096 yields 0.25.
                final float itemProgress = finalSum * 1.0f;

                OkHttpUtils.getInstance().getDelivery().post(new Runnable(){

                    @Override
                    public void run()
                    {
                        inProgress(itemProgress/total, total);
                    }
                });
            }
            fos.flush();

            return file;

        }
        finally
        {
                // Both streams are closed whether the copy finished or threw; close errors are
                // swallowed so they never replace the original exception or the returned file.
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        // ignore close failure
                    }

                }

            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    // ignore close failure
                }
            }
        }

    }


}
