package com.c.ads.loader;

/**
 * 広告の取得のリクエストである。<br/>
 * 
 * 広告を取得するためのリクエストを表す。<br/>
 * リクエストのキャンセルの為のキーとして使う。<br/>
 * 
 *
 */
public interface AdRequest {

}
