package com.pelvitro.nurseexam.util;

/**
 * 下载文件. PlayVedioActivity keeps one instance; the downloads themselves go through DownUtil
 * and the download service.
 */
public class DownLoadFile {
}
