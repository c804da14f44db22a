// Stand-in for a renamed library's tagged lambda.
package lambdas

class TaggedFunction(tag: Int)
