/*
 * Downloads one item over HTTP into a local file and reports start, progress and a single outcome
 * through a DownloadNotify callback. Without resume it deletes old copies and writes straight to
 * the final file. With resume it appends to a ".t" temporary file using an HTTP Range request,
 * keeps the expected total in a ".l" side file, and renames the temporary file into place once its
 * length matches. The outer loop retries failed attempts, and cancel() stops the byte-copy loop
 * from another thread. The final block picks exactly one of finish, cancel or error to report.
 */
package newhouse.download;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

import newhouse.utils.IoStreamUtils;

public class DownloadThread extends Thread {

    private static final String TAG = "DownloadThread";
    private static final boolean DEBUG = false;

    /**
     * After each attempt retryCount is incremented and compared with `<`, so a value of 1 ends the
     * loop after the first failed pass; the size-mismatch restart goes back to the top of the loop
     * without reaching this check.
     */
    private static final int MAX_RETRY = 1;
    /**
     * Used only when another attempt remains and the last one did not succeed.
     */
    private static final int RETRY_DELAY_MS = 10000;

    private final DownloadItem item;
    private final DownloadNotify notify;
    private final boolean resume;
    /**
     * Volatile so that a cancel() call from another thread is seen by the read loop, which checks
     * the flag before each read and again before each write.
     */
    private volatile boolean cancelled;

    public DownloadThread(DownloadItem item, DownloadNotify notify, boolean resume) {
        this.item = item;
        this.notify = notify;
        this.resume = resume;
        this.cancelled = false;
    }

    /**
     * Only sets the flag: a read that is blocked is not interrupted, so the copy loop stops at its
     * next check, and the final reporting then calls onCancel.
     */
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void run() {
        // Any exception that escapes download, including one thrown by a callback before the final
        // block, ends the thread with no report.
        try {
            download();
        } catch (Exception e) {
            // ignore
        }
    }

    private void download() {
        if (item == null) {
            return;
        }

        File file = item.getFile();
        // The temporary name is built from the final file's path, and the ".l" length file is
        // built the same way, so both always sit beside the final file.
        File tmpFile = new File(item.getFile().getAbsolutePath() + ".t");
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        File fileReal = null;
        // Serves as the expected total if the server sends no usable Content-Length.
        long fileSizeServer = item.getFileSize();

        int retryCount = 0;

        // notify.onStart is called once, before the first attempt.
        if (notify != null) {
            notify.onStart(item);
        }

        String errorMsg = null;
        int status = 0; // 0:失败 1:下载成功

        while (true) {
            try {

                if (resume) {
                    fileReal = tmpFile;
                } else {
                    fileReal = file;
                }

                if (fileReal == null) {
                    errorMsg = "本地存储文件名为空";
                    status = 0;
                } else {
                    if (!fileReal.getParentFile().exists()) {
                        fileReal.getParentFile().mkdirs();
                    }

                    long fileSizeLocal = 0;

                    // 打开连接
                    URL url = new URL(item.getUrl());
                    // The request is not sent until connect(), so the Range and keep-alive headers
                    // set below still apply to this connection.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    // 判断是否走断点下载
                    if (!resume) {
                        // 如果是需要重新下载，则先删除本地的文件
                        if (file.exists()) {
                            file.delete();
                        }
                        if (tmpFile.exists()) {
                            tmpFile.delete();
                        }
                    } else {
                        // In resume mode the final file is removed first, so a complete copy can
                        // only appear there through the rename after a full download.
                        if (file.exists()) {
                            file.delete();
                        }

                        if (fileReal.exists()) {
                            fileSizeLocal = fileReal.length();
                        } else {
                            fileSizeLocal = 0;
                        }

                        // 判断是否能继续走断点下载
                        if (fileSizeLocal > 0) {
                            // 尝试断点下载
                            connection.setRequestProperty("Range", "bytes=" + fileSizeLocal + "-");

                            // 尝试获取上一次的content-Length
                            long savedLength = readLength(file);
                            if (savedLength > 0) {
                                // 恢复进度
                                notifyProgress(fileSizeLocal, savedLength);
                            }
                        }
                    }

                    connection.setRequestProperty("Keep-Alive", "300");
                    connection.setRequestProperty("Connection", "keep-alive");
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    connection.connect();
                    inputStream = connection.getInputStream();

                    byte[] bytes = new byte[1024 * 4];

                    int readLength = 0;

                    if (connection.getContentLength() > 0) {
                        // With a Range header the server reports only the remaining bytes, so the
                        // total is local plus reported. For example, 3000 bytes on disk plus 7000
                        // reported gives 10000. A length of -1 (unknown) keeps the value from
                        // item.getFileSize().
                        fileSizeServer = fileSizeLocal + connection.getContentLength();
                    }

                    if (resume) {
                        // 如果是重新下载的，那么尝试存储fileSizeServer
                        if (fileSizeLocal == 0) {
                            // On a fresh resumable start the total is recorded, so a later resume
                            // can tell whether the remote file has changed size.
                            saveLength(file, fileSizeServer);
                        } else {
                            long lenTmp = readLength(file);
                            // For example, if 10000 was saved but 3000 bytes are on disk and the
                            // server now reports 8000 remaining, the total of 11000 does not
                            // match. Both files are then removed and the next pass starts from
                            // zero, which rewrites the length file.
                            if (lenTmp > 0 && lenTmp != fileSizeServer) {

                                // 文件大小不一致，需要删除老文件，并且重新下载
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (tmpFile.exists()) {
                                    tmpFile.delete();
                                }

                                // 继续重试
                                retryCount++;

                                IoStreamUtils.closeQuietly(inputStream);
                                IoStreamUtils.closeQuietly(randomAccessFile);

                                // The finally block still runs on continue. The retry delay and
                                // the check against MAX_RETRY are skipped for this restart.
                                continue;
                            }
                        }
                    }

                    // 指向开始写入的位置
                    randomAccessFile = new RandomAccessFile(fileReal, "rw");

                    // Writing starts after the bytes already on disk. This offset is 0 for a fresh
                    // download, and also in non-resume mode, where the file was just deleted.
                    randomAccessFile.seek(fileSizeLocal);

                    long allCount = 0;

                    while (!cancelled) {
                        readLength = inputStream.read(bytes);
                        if (readLength <= 0) {
                            break;
                        }
                        if (!cancelled) {
                            randomAccessFile.write(bytes, 0, readLength);
                            allCount += readLength;
                            // The item stores the absolute byte count, counting earlier sessions,
                            // not just the bytes from this connection.
                            item.setDownloaded(allCount + fileSizeLocal);

                            notifyProgress(fileSizeLocal + allCount, fileSizeServer);
                        }

                        // Any chunk read successfully resets the attempt counter, so only failures
                        // in a row count toward MAX_RETRY.
                        retryCount = 0;
                    }

                    // 下载成功后，移动文件到本地对应文件
                    if (resume && !cancelled && fileReal.length() == fileSizeServer) {

                        int tryCount = 0;
                        // 最多尝试三次
                        final int MAX_TRY_COUNT = 3;

                        while (tryCount < MAX_TRY_COUNT) {
                            if (fileReal.renameTo(file)) {
                                break;
                            }
                            // 休息200毫秒，再次尝试
                            Thread.sleep(200);
                            tryCount++;
                        }
                    }

                    // Success is judged by the final file only: in resume mode this needs the
                    // rename to have worked, and in non-resume mode the data was written there
                    // directly.
                    if (file.length() == fileSizeServer) {
                        // 下载成功
                        status = 1;
                        break;
                    } else {
                        status = 0;
                    }
                }

            } catch (SocketException e) {
                status = 0;
                errorMsg = "网络连接失败";
            } catch (SocketTimeoutException e) {
                status = 0;
                errorMsg = "网络连接超时";
            } catch (FileNotFoundException e) {
                status = 0;
                errorMsg = "404";
            } catch (Exception e) {
                status = 0;
                errorMsg = "联网异常，请稍后重试";
            } finally {
                IoStreamUtils.closeQuietly(inputStream);
                IoStreamUtils.closeQuietly(randomAccessFile);
            }

            retryCount++;

            if (retryCount < MAX_RETRY) {
                // 没有超过重试次数，继续重试
                if (status != 1) {

                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                    } catch (Exception e) {
                        // 忽略
                    }
                }
            } else {
                break;
            }
        }

        // Exceptions thrown by the callbacks in this block are caught and dropped. When notify is
        // null, nothing is reported.
        try {
            if (status == 1) {
                if (!cancelled) {
                    // 下载成功
                    if (resume) {
                        // 清理掉length文件
                        File lenFile = getLengthFile(file);
                        if (lenFile.exists()) {
                            lenFile.delete();
                        }
                    }
                    if (notify != null) {
                        notify.onFinish(item);
                    }
                } else {
                    // 取消下载
                    if (cancelled) {
                        // 删除已下载的文件
                        if (file != null) {
                            // A cancel that ends in the success state still removes the finished
                            // file.
                            file.delete();
                        }

                        if (notify != null) {
                            notify.onCancel(item);
                        }
                    }
                }
            } else {
                if (cancelled) {
                    // 取消下载
                    if (notify != null) {
                        notify.onCancel(item);
                    }
                } else {
                    // 下载失败，非断点下载时删除未完成的文件
                    if (!resume) {
                        if (file != null) {
                            file.delete();
                        }
                    }
                    if (notify != null) {
                        // Some failures set no message, for example a final length that differs
                        // from the expected total, so a generic text is used instead.
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = "下载失败，请稍后重试";
                        }
                        notify.onError(item, errorMsg);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes the total as one 8-byte long after recreating the file. If the create or the write
     * fails, the file is left empty or missing, and readLength then yields 0.
     */
    private void saveLength(File file, long length) {
        if (file == null) {
            return;
        }
        File lenFile = getLengthFile(file);
        if (lenFile.exists()) {
            lenFile.delete();
        }

        if (!lenFile.exists()) {
            lenFile.getParentFile().mkdirs();
            try {
                lenFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (lenFile.exists()) {
            FileOutputStream fileOutputStream = null;
            DataOutputStream dataOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(lenFile);
                dataOutputStream = new DataOutputStream(fileOutputStream);
                dataOutputStream.writeLong(length);
                dataOutputStream.flush();
            } catch (Exception e) {
                // ignore
            } finally {
                IoStreamUtils.closeQuietly(dataOutputStream);
                IoStreamUtils.closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * Returns 0 when the length file is missing, or when it is too short to hold a long, because
     * the EOFException is caught. Callers treat 0 as no saved length.
     */
    private long readLength(File file) {
        long result = 0;
        File lenFile = getLengthFile(file);
        if (lenFile.exists()) {
            FileInputStream fileInputStream = null;
            DataInputStream dataInputStream = null;
            try {
                fileInputStream = new FileInputStream(lenFile);
                dataInputStream = new DataInputStream(fileInputStream);
                result = dataInputStream.readLong();
            } catch (Exception e) {
                // ignore
            } finally {
                IoStreamUtils.closeQuietly(dataInputStream);
                IoStreamUtils.closeQuietly(fileInputStream);
            }
        }
        return result;
    }

    private File getLengthFile(File file) {
        return new File(file.getAbsoluteFile() + ".l");
    }

    private void notifyProgress(long length, long contentLength) {
        // For example, 2500 of 10000 bytes gives 25. A reported length larger than the expected
        // total would give more than 100, so the value is capped at 100.
        int progress = (int) (length * 100 / contentLength);
        if (progress > 100) {
            progress = 100;
        }

        if (notify != null) {
            notify.onProgress(item, progress);
        }
    }
}
