package com.c.app.web;

/**
 * WebViewからのURLオーバーライドのキーに保持されるインターフェイス。<strong>マーカー的な意味を持つ。</strong>
<br />
 *
 */
public interface UrlTarget {

}
