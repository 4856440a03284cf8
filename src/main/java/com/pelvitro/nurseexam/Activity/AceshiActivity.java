/*
 * Copies a file on external storage from one folder to another through a simple byte scramble, and
 * offers static AES helpers for byte arrays. A tap on either button queues a task on the single
 * worker thread, and the tapped view's id picks the source and destination. The task reads in
 * 10240-byte chunks; it XORs the first chunk and the final short read with 2, while full middle
 * chunks pass unchanged. Every encrypt overload ends in the four-argument one, which puts the
 * cipher's IV before the ciphertext, and decrypt reads it back from there.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test screen with two buttons that copy a video file through a byte-wise XOR with 2 on a worker
 * thread, plus static AES helpers.
 */
public class AceshiActivity extends BaseActivity {

    /**
     * Both click branches share these fields; each branch reassigns them and closes them in its
     * finally block. The branches run one at a time on worker.
     */
    FileOutputStream outputStream = null;
    /**
     * Holds the same stream as the local inputStream1, so the finally block can close it.
     */
    InputStream inputStream = null;
    /**
     * Created with the activity and shut down in onDestroy; a task handed to it after that is
     * rejected with an exception instead of run.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    @Bind(R.id.btn1)
    Button btn1;
    @Bind(R.id.btn2)
    Button btn2;
    @Bind(R.id.activity_aceshi)
    LinearLayout activityAceshi;
    private String[] arg;
    private String srcFile = "";//要加密的原数据文件名
    private String destionFile = "";//要加密的目的数据文件名

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aceshi);
        // Must follow setContentView, since binding looks the annotated ids up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A copy under way still finishes; then the worker thread ends.
        worker.shutdown();
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(final View view) {
        // The copy runs on the worker thread, off the UI thread, one tap after another.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // view is the tapped button; its id chooses the branch, and any other id does
                // nothing.
                switch (view.getId()) {
                    case R.id.btn1:
                        String pp = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // This is the destination folder. The source folder /targetDir is not
                        // created here, so when it or the file is missing the FileInputStream
                        // constructor throws and the catch logs it.
                        File rootFolderquxian = new File(pp + "/targetDirs");
                        if (!rootFolderquxian.exists()) {
                            rootFolderquxian.mkdirs();//不存在就创建文件夹
                        }
                        // The second check finds the folder already present unless the first
                        // mkdirs failed.
                        File file = new File(pp + "/targetDirs");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String fName1 = "info1";
                        String suffix = ".MP4";
                        String saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirs/" + fName1 + suffix;
                        // Source path: the same file name in /targetDir, without the trailing s.
                        String saveFileName1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + fName1 + suffix;


                        try {
                            FileInputStream inputStream1 = new FileInputStream(saveFileName1);
                            inputStream = inputStream1;
                            File file1 = new File(saveFileName);
                            outputStream = new FileOutputStream(file1);
                            byte[] bys = new byte[1024 * 10];
                            int len;
                            // The first read returns up to 10240 bytes, or -1 for an empty file,
                            // in which case the loop below writes nothing.
                            len = inputStream1.read(bys);
                            // 首块数据逐字节异或2
                            for (int k = 0; k < len; k++) {
                                outputStream.write((byte) (bys[k] ^ 2));
                                // This logs once for each byte of the first chunk.
                                LogUtils.e("download" + "正在下载  文件大小:：");
                            }
                            while (true) {
                                len = inputStream1.read(bys);
                                // Any read shorter than a full buffer, including -1 at end of
                                // file, ends the copy after its bytes are XORed. Example: a
                                // 25000-byte file gives a 10240-byte XORed chunk, then a
                                // 10240-byte chunk copied as is, then 4520 XORed bytes. A file of
                                // exactly 20480 bytes has its second chunk copied as is and ends
                                // on -1 with nothing more to write.
                                if (len < (1024 * 10)) {
                                    // 末块数据同样异或2
                                    for (int kk = 0; kk < len; kk++) {
                                        outputStream.write((byte) (bys[kk] ^ 2));
                                    }
                                    LogUtils.e("download" + "下载完成，文件保存在：" + saveFileName + "这个路径");
                                    break;
                                }
                                // Full middle chunks are copied unchanged. Since XOR with 2 undoes
                                // itself, running the same copy on an output restores the input
                                // when the reads split it the same way.
                                outputStream.write(bys, 0, len);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            com.lidroid.xutils.util.LogUtils.e("异常 " + e.getMessage());
                        } finally {
                            // If opening the source failed, the fields still hold an earlier tap's
                            // streams or null. This may then close streams that are already
                            // closed, which does nothing for file streams.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        break;
                    case R.id.btn2:
                        String ppp = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File rootFolderquxian1 = new File(ppp + "/targetDirss");
                        if (!rootFolderquxian1.exists()) {
                            rootFolderquxian1.mkdirs();//不存在就创建文件夹
                        }
                        File fil = new File(ppp + "/targetDirss");
                        if (!fil.exists()) {
                            fil.mkdirs();
                        }
                        String fName11 = "info1";
                        String suffix1 = ".mp4";
                        // Reads info1.mp4.aes from /targetDirs, a different name from the
                        // info1.MP4 that btn1 writes there.
                        String saveFileName11 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirs/info1.mp4.aes";
                        String saveFileName111 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirss/" + fName11 + suffix1;


                        try {
                            FileInputStream inputStream1 = new FileInputStream(saveFileName11);
                            inputStream = inputStream1;
                            File file1 = new File(saveFileName111);
                            // Any old output is removed before a new file is opened in its place.
                            if (file1.exists()) {
                                file1.delete();//删除文件
                            }

                            outputStream = new FileOutputStream(file1);
                            byte[] bys = new byte[1024 * 10];
                            int len;
                            // Same chunk rule as btn1: only the first chunk and the final short
                            // read are XORed with 2.
                            len = inputStream1.read(bys);
                            // 首块数据逐字节异或2
                            for (int k = 0; k < len; k++) {
                                outputStream.write((byte) (bys[k] ^ 2));
                                LogUtils.e("download" + "正在下载  文件大小:：");
                            }
                            while (true) {
                                len = inputStream1.read(bys);
                                if (len < (1024 * 10)) {
                                    // 末块数据同样异或2
                                    for (int kk = 0; kk < len; kk++) {
                                        outputStream.write((byte) (bys[kk] ^ 2));
                                    }
                                    LogUtils.e("download" + "下载完成，文件保存在：" + saveFileName111 + "这个路径");
                                    break;
                                }
                                outputStream.write(bys, 0, len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.lidroid.xutils.util.LogUtils.e("异常:" + e.getMessage());
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        break;
                }
            }
        });

    }

    /**
     * 生成一个新的AES密匙
     *
     * @return 返回密匙的字节数组，算法不可用时返回空数组
     */
    public byte[] initSecretKey() {
        // Returns the encoded key, 16 bytes for the 128-bit size set below, or an empty array when
        // AES is not available. Callers must check the length before passing it to toKey, since an
        // empty key makes SecretKeySpec throw.
        KeyGenerator kg;
        try {
            kg = KeyGenerator.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return new byte[0];
        }
        kg.init(128);//要生成多少位，只需要修改这里即可         128, 192或256位
        SecretKey secretKey = kg.generateKey();
        return secretKey.getEncoded();

    }

    /**
     * 转换密钥
     */
    private static Key toKey(byte[] key) {
        // No length check here; a key that is not 16, 24 or 32 bytes is only refused when a cipher
        // is initialised with it.
        return new SecretKeySpec(key, KEY_ALGORITHM);

    }

    /**
     * 默认的加密算法
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, Key key) throws Exception {
        // Both two-argument forms use AES/CBC/PKCS5Padding. The byte-array forms turn the key into
        // an AES key spec and pass it on, so every encrypt ends in the four-argument version.
        return encrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return encrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, byte[] key, String cipherAlgorithm) throws Exception {
        // 还原密钥
        Key k = toKey(key);
        return encrypt(data, k, cipherAlgorithm);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, Key key,
                                 String cipherAlgorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With the default transformation, PKCS5 padding adds 1 to 16 bytes. So 20 bytes of data
        // become 32 bytes of ciphertext, and the returned array is 48 bytes.
        byte[] encrypted = cipher.doFinal(data);
        // A mode with an IV (CBC, the default) draws a random one here. It leads the output, 16
        // more bytes, so that decrypt can read it back.
        byte[] iv = cipher.getIV();
        // Modes without an IV, such as ECB, return the ciphertext alone, which is what decrypt
        // expects for them.
        if (iv == null) {
            return encrypted;
        }
        // Layout of the result: the IV fills the first iv.length bytes and the ciphertext follows
        // it.
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return out;
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // The transformation must match the one used to encrypt, or the IV split below reads the
        // wrong bytes.
        return decrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, Key key) throws Exception {
        return decrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, byte[] key,
                                 String cipherAlgorithm) throws Exception {
        // 还原密钥
        Key k = toKey(key);
        return decrypt(data, k, cipherAlgorithm);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, Key key,
                                 String cipherAlgorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);
        // Every mode but ECB (also the one of a bare "AES") takes its IV from the block that
        // encrypt put in front.
        if (cipherAlgorithm.contains("/") && !cipherAlgorithm.toUpperCase().contains("/ECB/")) {
            // For AES the block size is 16, so the first 16 bytes are the IV. With the 48-byte
            // example from encrypt, bytes 16 to 47 are decrypted back to 20 bytes. Data shorter
            // than 16 bytes makes the IvParameterSpec constructor throw.
            int ivLength = cipher.getBlockSize();
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, ivLength));
            return cipher.doFinal(data, ivLength, data.length - ivLength);
        }
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The whole input is ciphertext here, as encrypt adds nothing when the cipher has no IV.
        return cipher.doFinal(data);
    }

    /**
     * 加密算法AES
     */
    public static final String KEY_ALGORITHM="AES";
    public void setSrcFile(String srcFile)
    {
        this.srcFile=srcFile;
    }
    public void setDestionFile(String destionFile)
    {
        this.destionFile=destionFile;
    }

}
