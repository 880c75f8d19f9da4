// Stands in for SmartRefreshLayout's RefreshLayout interface: only the type the listener methods receive.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's interface, which declares finishRefresh() and finishLoadMore();
 * listeners must call those on the SmartRefreshLayout itself.
 */
public interface RefreshLayout {
}
