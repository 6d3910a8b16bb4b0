package sources

import core.Source

// The five shared Source instances of DefaultProvider kinds 19-23 (DefaultSource also for any other
// kind that reaches sourceInstance), one instance each.

class BinarySource private constructor() : Source {
    companion object {
        @JvmField
        val instance = BinarySource()
    }
}

class LinearSource private constructor() : Source {
    companion object {
        @JvmField
        val instance = LinearSource()
    }
}

class ReversedSource private constructor() : Source {
    companion object {
        @JvmField
        val instance = ReversedSource()
    }
}

class ChunkedSource private constructor() : Source {
    companion object {
        @JvmField
        val instance = ChunkedSource()
    }
}

class DefaultSource private constructor() : Source {
    companion object {
        @JvmField
        val instance = DefaultSource()
    }
}
