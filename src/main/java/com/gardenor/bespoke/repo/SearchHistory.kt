/*
 * Keeps search terms as the keys of the preference store SP_NAME, each with an empty string value,
 * so the key set is the history itself; add rejects null or already stored terms, and clear
 * empties the whole store.
 */
package com.gardenor.bespoke.repo

import com.gardenor.basiclib.common.utils.SpUtils

/**
 * 搜索记录管理
 *
 */
class SearchHistory {
    companion object {
        private const val SP_NAME = "sp_bespoke_search"
        private fun hasKey(key: String): Boolean {
            return SpUtils.getAll(SP_NAME).containsKey(key)
        }

        fun save(key: String?) {
            if (key == null)
                return
            SpUtils.remove(SP_NAME, key)
        }

        fun clear() {
            SpUtils.clear(SP_NAME)
        }

        /**
         * 存储成功返回true,否则返回false
         */
        fun add(key: String?): Boolean {
            if (key == null || hasKey(key))
                return false
            // The value is never read; only the key's presence marks the term as stored.
            SpUtils.putString(SP_NAME, key, "")
            return true
        }

        fun keys(): Set<String>? {
            return SpUtils.getAll(SP_NAME).keys
        }
    }
}
