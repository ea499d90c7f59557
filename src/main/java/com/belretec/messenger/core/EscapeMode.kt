package com.belretec.messenger.core

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String {
            return string
        }
    },
    /**
     * Only angle brackets are replaced, e.g. "<b>" becomes "&lt;b&gt;".
     */
    HTML {
        override fun escape(string: String): String {
            return string
                .replace("<", "&lt;")
                .replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String
}
