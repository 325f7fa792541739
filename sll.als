// A singly linked list: each node holds one value and at most one next node.
one sig List {
  head: lone Node
}

sig Node {
  next: lone Node,
  value: one Value
}

sig Value {}

fact Acyclic {
  all n: Node | n !in n.^next
}
