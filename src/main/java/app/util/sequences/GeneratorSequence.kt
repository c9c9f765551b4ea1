package app.util.sequences

class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T)-> T?) : Sequence<T> {
    override fun iterator() = object : Iterator<T> {
        var nextItem: T? = null
        // -2 makes the first calcNext use getInitialValue. Later calls pass the previous item to
        // getNextValue.
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        fun calcNext(): Unit {
            // A null ends the sequence for good, so neither generator runs again. A null initial
            // value gives an empty sequence.
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getNextValue
            nextState = -1
            return result

        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
